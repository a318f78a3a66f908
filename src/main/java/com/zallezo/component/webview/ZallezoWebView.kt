package com.zallezo.component.webview

/**
 * Status values for ZallezoWebView; onPageFinished styles the page unless status is ERROR.
 */
const val ERROR = -1  //失败状态
const val INIT = 0   //初始状态
const val LOADING = 1  //加载中
const val SUCCESS = 2  //加载成功
const val BlANK_URL = "about:blank"  //空白页url
