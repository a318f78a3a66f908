/*
 * Defines QR view defaults: the default logo drawable, the logo's size ratio, and the loading,
 * success and error status codes.
 */
package com.zallezo.component.qrcode

import com.zallezo.component.R

internal val DEFAULT_LOGO_RES = R.drawable.qr_code_logo

/**
 * 默认icon尺寸在二维码中占比
 */
private const val DEFAULT_LOGO_SIZE = 0.18f

private const val status_loading = 0
private const val status_success = 1
private const val status_error = -1
