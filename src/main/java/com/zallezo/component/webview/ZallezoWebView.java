/*
 * WebView that installs ZallezoWebViewClient and tracks a status from ZallezoWebViewKt. The status
 * is INIT at creation, LOADING on each non-javascript loadUrl, and ERROR when setErrorState loads
 * the blank page.
 */
package com.zallezo.component.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ZallezoWebView extends WebView {
    private int status = ZallezoWebViewKt.INIT;

    public ZallezoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new ZallezoWebViewClient());
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void loadUrl(String url) {
        // javascript: URLs run in the current page, so they leave the status unchanged.
        if (!url.startsWith("javascript:")) status = ZallezoWebViewKt.LOADING;
        super.loadUrl(url);
    }

    public void setErrorState() {
        status = ZallezoWebViewKt.ERROR;
        // Calls super.loadUrl and so bypasses the override above; otherwise ERROR would be
        // replaced by LOADING.
        super.loadUrl(ZallezoWebViewKt.BlANK_URL);
    }
}
