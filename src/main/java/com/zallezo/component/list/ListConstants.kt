/*
 * Defines integer item codes and dp sizes for list items. The 27 codes are all distinct and cover
 * 101 to 104 and 109 to 131, with 105 to 108 unused, though they are not written in numeric order.
 * The sizes are plain vals rather than const because each one is the result of the dp extension
 * call. The heights grow from 122.dp up to 380.dp, and the width is 1000.dp.
 */
package com.zallezo.component.list

import com.zallezo.zui_common.ktx.dp

const val ZALLEZO_LIST_ITEM_R = 101
const val ZALLEZO_LIST_ITEM_W = 102
const val ZALLEZO_LIST_ITEM_A = 103
const val ZALLEZO_LIST_ITEM_I = 104
const val ZALLEZO_LIST_ITEM_W_TP = 112
const val ZALLEZO_LIST_ITEM_AT_TI = 109
const val ZALLEZO_LIST_ITEM_A_TP = 113
const val ZALLEZO_LIST_ITEM_T_BB = 119
const val ZALLEZO_LIST_ITEM_WTP_I_S = 120
const val ZALLEZO_LIST_ITEM_WTP_L = 121
const val ZALLEZO_LIST_ITEM_WTP_BBB = 122
const val ZALLEZO_LIST_ITEM_TB = 123
const val ZALLEZO_LIST_ITEM_IB = 124
const val ZALLEZO_LIST_ITEM_IT = 125
const val ZALLEZO_LIST_ITEM_I_TP = 126
const val ZALLEZO_LIST_ITEM_WT_I = 129
const val ZALLEZO_LIST_ITEM_IT_ILIST = 130
const val ZALLEZO_LIST_ITEM_TP_ILIST = 131

const val ZALLEZO_LIST_ITEM_WT_I_L = 116
const val ZALLEZO_LIST_ITEM_WT_BBB = 117
const val ZALLEZO_LIST_ITEM_WT_BB_BB = 118

const val ZALLEZO_LIST_ITEM_W_TP_I_S = 115
const val ZALLEZO_LIST_ITEM_WT_I_S = 114
const val ZALLEZO_LIST_ITEM_T_TI = 111
const val ZALLEZO_LIST_ITEM_T_I = 110

const val ZALLEZO_LIST_ITEM_IB_TP = 128
const val ZALLEZO_LIST_ITEM_TB_TP = 127

val ZALLEZO_LIST_ITEM_WIDTH = 1000.dp
val ZALLEZO_LIST_ITEM_HEIGHT_ONE = 122.dp
val ZALLEZO_LIST_ITEM_HEIGHT_TWO = 160.dp
val ZALLEZO_LIST_ITEM_HEIGHT_220 = 220.dp
val ZALLEZO_LIST_ITEM_HEIGHT_THREE = 266.dp
val ZALLEZO_LIST_ITEM_HEIGHT_FOUR = 270.dp
val ZALLEZO_LIST_ITEM_HEIGHT_FIVE = 294.dp
val ZALLEZO_LIST_ITEM_HEIGHT_SIX = 380.dp
