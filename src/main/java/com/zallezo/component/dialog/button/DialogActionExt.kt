package com.zallezo.component.dialog.button

import android.view.View
import com.zallezo.component.dialog.ZallezoDialogLayout
import com.zallezo.component.dialog.ZallezoDialogLayoutRight

/**
 * 对话框底部按钮展示情况
 * @return 是否是空白占位，即没有按钮
 */
internal fun ZallezoDialogLayout.hasNoButton() =
    getActionButton(WhichButton.POSITIVE).visibility == View.GONE &&
            getActionButton(WhichButton.NEGATIVE).visibility == View.GONE

/**
 * 对话框底部按钮展示情况
 * @return 是否单按钮模式
 */
internal fun ZallezoDialogLayout.hasOneButton() =
    getActionButton(WhichButton.POSITIVE).visibility == View.VISIBLE &&
            getActionButton(WhichButton.NEGATIVE).visibility == View.GONE

/**
 * 对话框底部按钮展示情况
 * @return 是否双按钮模式
 */
internal fun ZallezoDialogLayout.hasTwoButton() =
    getActionButton(WhichButton.POSITIVE).visibility == View.VISIBLE &&
            getActionButton(WhichButton.NEGATIVE).visibility == View.VISIBLE &&
            getActionButton(WhichButton.NEUTRAL).visibility == View.GONE

/**
 * 对话框底部按钮展示情况
 * @return 是否是空白占位，即没有按钮
 */
internal fun ZallezoDialogLayoutRight.hasNoButton() =
    getActionButton(WhichButton.POSITIVE).visibility == View.GONE &&
            getActionButton(WhichButton.NEGATIVE).visibility == View.GONE

/**
 * 对话框底部按钮展示情况
 * @return 是否单按钮模式
 */
internal fun ZallezoDialogLayoutRight.hasOneButton() =
    getActionButton(WhichButton.POSITIVE).visibility == View.VISIBLE &&
            getActionButton(WhichButton.NEGATIVE).visibility == View.GONE

/**
 * 对话框底部按钮展示情况
 * @return 是否双按钮模式
 */
internal fun ZallezoDialogLayoutRight.hasTwoButton() =
    getActionButton(WhichButton.POSITIVE).visibility == View.VISIBLE &&
            getActionButton(WhichButton.NEGATIVE).visibility == View.VISIBLE &&
            getActionButton(WhichButton.NEUTRAL).visibility == View.GONE
