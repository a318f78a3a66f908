/*
 * Blocks navigations that isOutLink flags, showing a toast, and restyles each finished page.
 * onPageFinished reads the ZallezoWebView status, and onReceivedError moves that status to the
 * error state, so a load that failed before finishing is left unstyled. Otherwise it injects
 * JavaScript that makes the body background transparent, and it sets the text color and force-dark
 * to match the system night mode. Both callbacks cast the WebView to ZallezoWebView, so this
 * client must only be attached to that type.
 */
package com.zallezo.component.webview

import android.content.res.Configuration
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import com.zallezo.component.toast.showToast
import com.zallezo.zui_common.ktx.logDebug

open class ZallezoWebViewClient : WebViewClientCompat() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Only the first 15 characters of the url are logged.
        view.logDebug(tag = "shouldOverrideUrlLoading url : ${request.url.toString().take(15)} ")
        // Decided by the requested url; returning true cancels this
        // navigation.
        return if (isOutLink(request.url.toString())) {
            // The toast is posted to the view's message queue rather than shown inline.
            view.post {
                view.context.showToast("该页面不可访问")
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        webView.logDebug(tag = "onPageFinished  url: $url")
        // This cast throws ClassCastException if the client is attached to a plain WebView.
        val view = webView as ZallezoWebView
        if (view.status != ERROR) {
            // 将页面 body 背景设为透明
            webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background-color='#00000000'};getSub();")
            // A javascript: url passed to loadUrl runs the script in the current page instead of
            // navigating.
            webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.backgroundColor='#00000000'};getSub();")
            // Masking uiMode keeps only its night bits, so only UI_MODE_NIGHT_YES turns force dark
            // on.
            val nightMode = view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                WebSettingsCompat.setForceDark(view.settings, WebSettingsCompat.FORCE_DARK_ON)
                webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.color ='#B4B9BECC'};getSub();")

            } else {
                WebSettingsCompat.setForceDark(view.settings, WebSettingsCompat.FORCE_DARK_OFF)
                webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.color ='#383A3DCC'};getSub();")
            }
        }

    }

    /**
     * 处理页面错误
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        view.logDebug(
            tag = "onReceivedError  error: ${error.description}"
        )
        val webView = view as ZallezoWebView
        // 加载失败时切换到错误状态
        webView.setErrorState()
    }
}
