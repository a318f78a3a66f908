/*
 * Empty scroll listener base that ignores every scroll event until a subclass overrides
 * onScrollChange.
 */
package com.zallezo.component.webview

import android.view.View

open class ZallezoWebViewOnScrollChangeListener : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

    }
}
