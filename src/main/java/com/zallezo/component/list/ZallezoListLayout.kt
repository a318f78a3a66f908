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

    private val binding = ZallezoListLayoutBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    private val listView get() = ConstraintLayout(context)

    private val itemViewTypes = mutableListOf<ZallezoItemHolder<*>>()

    private val itemTypeList = mutableListOf<Int>()

    /**
     * Clears the rows from the previous submission first. Without this, the old rows would stay as
     * children next to the new ones.
     */
    private fun addItems() {
        itemViewTypes.forEach {
            removeView(it.binding.root)
        }
        itemViewTypes.clear()
        foreachItem()
    }

    private fun foreachItem() {
        // Codes 104 and 125 both inflate the icon-text row. A code not listed throws
        // NoSuchElementException, and rows already added for earlier codes stay in place.
        itemTypeList.forEach {
            // Map each item type code to the layout it inflates
            val item = when (it) {
                103 -> inflateAvatarTextLayout(context, listView)
                104 -> inflateIconTextLayout(context, listView)
                110 -> inflateTextIconLayout(context, listView)
                111 -> inflateTextTipTextIconLayout(
                    context, listView
                )

                109 -> inflateAvatarTextTipTextIconLayout(
                    context, listView
                )

                102 -> inflateSwitchLayout(context, listView)
                129 -> inflateSwitchTextIconLayout(
                    context, listView
                )

                123 -> inflateTextButtonLayout(context, listView)
                124 -> inflateIconButtonLayout(context, listView)
                114 -> inflateSwitchTextIconSegmentLayout(
                    context, listView
                )

                116 -> inflateSwitchTextIconSliderLayout(
                    context, listView
                )

                118 -> inflateSwitchTextButtonSliderLayout(
                    context, listView
                )

                117 -> inflateSwitchTextToggleButtonSliderLayout(
                    context, listView
                )

                101 -> inflateRadioLayout(context, listView)
                125 -> inflateIconTextLayout(
                    context, listView
                )

                131 -> inflateTextParaTextIconListLayout(
                    context, listView
                )

                112 -> inflateSwitchTextParaTextLayout(
                    context, listView
                )

                113 -> inflateAvatarTextParaTextLayout(
                    context, listView
                )

                126 -> inflateIconTextParaTextLayout(
                    context, listView
                )

                127 -> inflateTButtonTextParaTextLayout(
                    context, listView
                )

                128 -> inflateIButtonTextParaTextLayout(
                    context, listView
                )

                120 -> inflateSwitchTextParaTextSegmentLayout(
                    context, listView
                )

                121 -> inflateSwitchTextParaTextSliderLayout(
                    context, listView
                )

                122 -> inflateSwitchTextParaTextToggleButtonLayout(
                    context, listView
                )

                119 -> inflateTextButtonTwoLayout(
                    context, listView
                )
                130 -> inflateIconTextIconListLayout(
                    context, listView
                )
                else -> throw NoSuchElementException("error type : $it")
            }

            addView(
                item.binding.root
            )
            itemViewTypes.add(item)
        }
        // Replacing the whole array drops the ids of removed rows. Positions follow the order of
        // itemViewTypes.
        binding.zallezoListFlow.referencedIds = itemViewTypes.map {
            it.binding.root.id
        }.toIntArray()
    }

    /**
     * Replaces every row. An empty list leaves no rows, and a repeated code gives one row per
     * occurrence.
     */
    fun submitData(list: List<Int>) {
        itemTypeList.clear()
        itemTypeList.addAll(list)
        addItems()
    }

    /**
     * The index is the position in the last submitted list. An out-of-range index throws
     * IndexOutOfBoundsException.
     */
    fun getItemBinding(index: Int) = itemViewTypes[index]

}
