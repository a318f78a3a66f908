/*
 * Inflates the toast layout, sets its message and shows the root view through ZallezoToastImpl as
 * an application window. It then posts the dismiss on that root view to run 2000 ms later.
 */
package com.zallezo.component.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.zallezo.component.databinding.ZallezoToastLayoutBinding

fun Context.showToast(message: String) {
    val binding = ZallezoToastLayoutBinding.inflate(LayoutInflater.from(this))
    binding.zallezoToastMessage.text = message
    val toast = ZallezoToastImpl()
    toast.show(this, binding.root, WindowManager.LayoutParams.TYPE_APPLICATION)
    binding.root.postDelayed({ toast.dismiss() }, 2000)
}
