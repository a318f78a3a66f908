package com.zallezo.component.webview

fun isOutLink(url: String) = url.startsWith("http://") || url.startsWith("https://")
