/*
 * Builds the content of custom dialogs by inflating view-binding layouts into the receiver
 * ViewGroup: a text input, a timer, a web view and two single-choice lists. The list builders turn
 * each ZallezoDialogSelectModel into a ZallezoListRT row and keep the selection in two places that
 * must move together: the checked flags in the passed array, which are replaced in place by
 * copies, and a captured selectId naming the checked row view. A click on an unchecked row updates
 * both, then reports the row's index; the second list then also dismisses the dialog through
 * create.
 */
package com.zallezo.component.dialog.custom

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.zallezo.component.databinding.ZallezoDialogCustomInputLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogCustomSelectLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogCustomSelectTwoLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogCustomTimerLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogCustomWebviewLayoutBinding
import com.zallezo.component.dialog.ZallezoDialogCreate
import com.zallezo.component.list.item.ZallezoListRT
import com.zallezo.component.webview.ZallezoWebView
import com.zallezo.zui_common.ktx.getServiceInflate
import com.zallezo.zui_common.ktx.logInfo

/**
 * 输入框样式
 * */
fun ViewGroup.inflateDialogInputLayout(): ZallezoDialogCustomInputLayoutBinding {
    val inflate = context.getServiceInflate()
    val binding = ZallezoDialogCustomInputLayoutBinding.inflate(inflate, this)
    return binding
}

/**
 * 计时器样式
 * */
fun ViewGroup.inflateDialogTimerLayout(): ZallezoDialogCustomTimerLayoutBinding {
    val inflate = context.getServiceInflate()
    val binding = ZallezoDialogCustomTimerLayoutBinding.inflate(inflate, this)
    return binding
}

/**
 * WebView样式
 * */
fun ViewGroup.inflateDialogWebViewLayout(url: String? = null): ZallezoWebView {
    val inflate = context.getServiceInflate()
    val binding = ZallezoDialogCustomWebviewLayoutBinding.inflate(inflate, this)
    // A null or empty url leaves the web view unloaded, and it is returned as is.
    if (!url.isNullOrEmpty()) {
        binding.zallezoDialogWebView.loadUrl(url)
    }
    return binding.zallezoDialogWebView
}

/**
 * 选项列表
 * */
fun ViewGroup.inflateDialogSelectLayout(
    itemList: Array<ZallezoDialogSelectModel>,
    subtitle: String? = null,
    itemListener: ((pos: Int) -> Unit)? = null,
): ZallezoDialogCustomSelectLayoutBinding {
    val inflate = context.getServiceInflate()
    val binding = ZallezoDialogCustomSelectLayoutBinding.inflate(inflate, this)
    // contentToString is used because an array's own toString does not list its elements.
    binding.logInfo("传入的数据: ${itemList.contentToString()}")

    // Any non-null subtitle is shown, even an empty one; the second list checks isNotBlank
    // instead.
    if (subtitle != null) {
        binding.zallezoDialogSelectSubtitle.text = subtitle
        binding.zallezoDialogSelectSubtitle.isVisible = true
    }

    binding.zallezoDialogScrollBar.attachScrollView(binding.zallezoDialogSelectScroll)

    //默认选中的选项
    val selectedModel = itemList.find { it.checked } //找到选中状态的item
    val selectedNullPosition = -1 //没有选中item的位置
    // 0 stands for no checked row; View.generateViewId only returns values from 1 up, so 0 never
    // matches a row.
    var selectId = 0 //选中item的id
    // When no model is checked, the listener gets -1 once, before any row exists; when one is
    // checked, nothing is reported until a click.
    if (selectedModel == null && itemListener != null) {
        itemListener(selectedNullPosition)
    }
    itemList.forEachIndexed { index, model ->
        val itemView = ZallezoListRT(context)
        itemView.id = View.generateViewId()
        itemView.binding.zallezoListItemText.text = model.content
        itemView.binding.zallezoListDialogItemTag.isVisible = model.tag.isNotEmpty()
        itemView.binding.zallezoListDialogItemTag.text = model.tag
        itemView.setChecked(model.checked)
        if (model.checked) {
            selectId = itemView.id
        }
        itemView.setOnClickListener {
            // The entry is read again at click time, not taken from model, because earlier clicks
            // replace array entries with copies and model would be stale.
            val data = itemList[index]
            //只需要关注点击未选中的选项
            if (!data.checked) {
                //找到已经选中的选项
                val preIndex = itemList.indexOfFirst { it.checked }
                //没有值为-1
                if (preIndex != -1) {
                    // The passed array itself is changed, so after the dialog it holds the current
                    // selection.
                    itemList[preIndex] = itemList[preIndex].copy(checked = false)
                }
                itemList[index] = data.copy(checked = true)
                //改变选中状态
                itemView.setChecked(true)
                //选中之前的选中状态改变为false
                val preView = binding.zallezoDialogSelectGroup.children
                    .firstOrNull { it is ZallezoListRT && it.id == selectId } as? ZallezoListRT
                // preView is null when nothing was checked before (selectId still 0), so only the
                // new row changes.
                preView?.setChecked(false)
                selectId = itemView.id
                // The index is the position in itemList, e.g. tapping the third row passes 2; a
                // tap on the checked row does nothing.
                itemListener?.invoke(index)
            }
        }
        // Rows are added in array order, so the group's children line up with itemList indices.
        binding.zallezoDialogSelectGroup.addView(itemView)
    }
    return binding
}

/**
 * 样式2
 * */
fun ViewGroup.inflateDialogSelectLayoutTwo(
    itemList: Array<ZallezoDialogSelectModel>,
    subtitle: String,
    create: ZallezoDialogCreate? = null,
    itemListener: ((pos: Int) -> Unit)? = null,
): ZallezoDialogCustomSelectTwoLayoutBinding {
    val inflate = context.getServiceInflate()
    val binding = ZallezoDialogCustomSelectTwoLayoutBinding.inflate(inflate, this)
    binding.logInfo("传入的数据: ${itemList.contentToString()}")

    // With isNotBlank, a subtitle of "" or spaces keeps the subtitle view hidden.
    if (subtitle.isNotBlank()) {
        binding.zallezoDialogSelectSubtitle.text = subtitle
        binding.zallezoDialogSelectSubtitle.isVisible = true
    }

    binding.zallezoDialogScrollBar.attachScrollView(binding.zallezoDialogSelectScroll)

    //默认选中的选项
    val selectedModel = itemList.find { it.checked } //找到选中状态的item
    val selectedNullPosition = -1 //没有选中item的位置
    var selectId = 0 //选中item的id
    if (selectedModel == null && itemListener != null) {
        itemListener(selectedNullPosition)
    }
    itemList.forEachIndexed { index, model ->
        val itemView = ZallezoListRT(context)
        itemView.id = View.generateViewId()
        itemView.binding.zallezoListItemText.text = model.content
        itemView.binding.zallezoListDialogItemTag.isVisible = model.tag.isNotEmpty()
        itemView.binding.zallezoListDialogItemTag.text = model.tag
        itemView.setChecked(model.checked)
        if (model.checked) {
            selectId = itemView.id
        }

        itemView.setOnClickListener {
            val data = itemList[index]
            //只需要关注点击未选中的选项
            if (!data.checked) {
                //找到已经选中的选项
                val preIndex = itemList.indexOfFirst { it.checked }
                //没有值为-1
                if (preIndex != -1) {
                    itemList[preIndex] = itemList[preIndex].copy(checked = false)
                }
                itemList[index] = data.copy(checked = true)
                //改变选中状态
                itemView.setChecked(true)
                //选中之前的选中状态改变为false
                val preView = binding.zallezoDialogSelectGroup.children
                    .firstOrNull { it is ZallezoListRT && it.id == selectId } as? ZallezoListRT
                preView?.setChecked(false)
                selectId = itemView.id
                // 回调选中的位置
                itemListener?.invoke(index)
                // Dismissal comes after the callback, so the listener sees the choice first; with
                // create null, or after a tap on the already checked row, the dialog stays open.
                create?.dialogAction?.dismiss()
            }
        }
        binding.zallezoDialogSelectGroup.addView(itemView)
    }
    return binding
}
