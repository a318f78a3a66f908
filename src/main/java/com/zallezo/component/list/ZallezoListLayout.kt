/*
 * Builds a list of rows from integer type codes. submitData replaces the stored codes and calls
 * addItems, which removes the rows made by the previous call. foreachItem then inflates one holder
 * per code, adds its root view as a child and records the holder. The flow helper then gets the
 * root ids in the same order, and getItemBinding reads the holders back by position.
 */
package com.zallezo.component.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListLayoutBinding

/**
 * Shows one row per submitted type code. The rows are stacked by the zallezoListFlow helper in the
 * order the codes were submitted.
 */
class ZallezoListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * Supplies zallezoListFlow; the rows are added to this layout beside it, not inside it.
     */
    private val binding = ZallezoListLayoutBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    /**
     * A getter, not a stored view: each read builds a new ConstraintLayout, so every inflate call
     * below gets its own one, which this class never adds to itself.
     */
    private val listView get() = ConstraintLayout(context)

    /**
     * Holders in the same order as itemTypeList; getItemBinding indexes this list, and addItems
     * uses it to find the roots to remove.
     */
    private val itemViewTypes = mutableListOf<ZallezoItemHolder<*>>()

    private val itemTypeList = mutableListOf<Int>()

    private fun addItems() {
        // Old roots must be removed before the list is cleared, or the previous submit's rows
        // would stay on screen as extra children.
        itemViewTypes.forEach {
            removeView(it.binding.root)
        }
        itemViewTypes.clear()
        foreachItem()
    }

    private fun foreachItem() {
        itemTypeList.forEach {
            // Map each item type code to the layout it inflates
            val item = when (it) {
                ZALLEZO_LIST_ITEM_A -> inflateAvatarTextLayout(context, listView)
                ZALLEZO_LIST_ITEM_I -> inflateIconTextLayout(context, listView)
                ZALLEZO_LIST_ITEM_T_I -> inflateTextIconLayout(context, listView)
                ZALLEZO_LIST_ITEM_T_TI -> inflateTextTipTextIconLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_AT_TI -> inflateAvatarTextTipTextIconLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_W -> inflateSwitchLayout(context, listView)
                ZALLEZO_LIST_ITEM_WT_I -> inflateSwitchTextIconLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_TB -> inflateTextButtonLayout(context, listView)
                ZALLEZO_LIST_ITEM_IB -> inflateIconButtonLayout(context, listView)
                ZALLEZO_LIST_ITEM_WT_I_S -> inflateSwitchTextIconSegmentLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_WT_I_L -> inflateSwitchTextIconSliderLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_WT_BB_BB -> inflateSwitchTextButtonSliderLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_WT_BBB -> inflateSwitchTextToggleButtonSliderLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_R -> inflateRadioLayout(context, listView)
                // ZALLEZO_LIST_ITEM_I and ZALLEZO_LIST_ITEM_IT both inflate the same icon-text
                // layout.
                ZALLEZO_LIST_ITEM_IT -> inflateIconTextLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_TP_ILIST -> inflateTextParaTextIconListLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_W_TP -> inflateSwitchTextParaTextLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_A_TP -> inflateAvatarTextParaTextLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_I_TP -> inflateIconTextParaTextLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_TB_TP -> inflateTButtonTextParaTextLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_IB_TP -> inflateIButtonTextParaTextLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_WTP_I_S -> inflateSwitchTextParaTextSegmentLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_WTP_L -> inflateSwitchTextParaTextSliderLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_WTP_BBB -> inflateSwitchTextParaTextToggleButtonLayout(
                    context, listView
                )

                ZALLEZO_LIST_ITEM_T_BB -> inflateTextButtonTwoLayout(
                    context, listView
                )
                // Any other code throws NoSuchElementException; rows already added for earlier
                // codes stay as children, and the flow keeps its previous ids because the
                // assignment after the loop is skipped.
                ZALLEZO_LIST_ITEM_IT_ILIST -> inflateIconTextIconListLayout(
                    context, listView
                )
                else -> throw NoSuchElementException("error type : $it")
            }

            addView(
                item.binding.root
            )
            itemViewTypes.add(item)
        }
        // Flow places referenced views in array order, so rows follow the submitted codes; an
        // empty list gives an empty array and no rows.
        binding.zallezoListFlow.referencedIds = itemViewTypes.map {
            it.binding.root.id
        }.toIntArray()
    }

    /**
     * Replaces rather than appends: submitData(listOf(ZALLEZO_LIST_ITEM_A, ZALLEZO_LIST_ITEM_W,
     * ZALLEZO_LIST_ITEM_A)) leaves three rows, with separate avatar holders at 0 and 2.
     */
    fun submitData(list: List<Int>) {
        itemTypeList.clear()
        itemTypeList.addAll(list)
        addItems()
    }

    /**
     * Returns the holder; its views are reached through binding, and an index outside 0 until the
     * submitted size throws IndexOutOfBoundsException.
     */
    fun getItemBinding(index: Int) = itemViewTypes[index]

}
