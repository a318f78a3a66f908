/*
 * Provides top-level checks for the running Android release and the device maker. Release checks
 * compare Build.VERSION.SDK_INT with version codes. The MIUI helpers read system properties by
 * reflection on android.os.SystemProperties, and any failure gives an empty string, so a missing
 * property reads as absent instead of throwing. Huawei devices are recognized from the Build
 * manufacturer and hardware strings.
 */
package com.market.constant

import android.os.Build
import java.lang.reflect.Method
import java.util.Locale

fun isMAndAbove() = true
fun isNAndAbove() = true
fun isOAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
fun isOMR1AndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
fun isPAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
fun isQAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
fun isRAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R //A11
fun isSAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S //A12
fun isTAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU //A13
fun isUAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE //A14

//小米Property Tag
private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
private const val KEY_MIUI_OPTIMIZATION = "persist.sys.miui_optimization"
/**
 * 检查是否是 MIUI 系统
 *
 * @return 是否是 MIUI 系统
 */
fun isMIUI() =
    getSystemProperty(KEY_MIUI_VERSION_NAME).isNotEmpty()


/**
 * 检查是否是 Huawei
 * @return 是否是 Huawei
 */
fun isHuawei(): Boolean {
    // Any one lower-cased match is enough: the manufacturer contains huawei, or the hardware
    // contains kirin or hi3.
    if (Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei")) {
        return true
    }
    if (Build.HARDWARE.lowercase(Locale.getDefault()).contains("kirin")) {
        return true
    }

    return Build.HARDWARE.lowercase(Locale.getDefault()).contains("hi3")
}

/**
 * 获取 MIUI 的版本号
 *
 * @return MIUI 的版本号
 */
fun getMIUIVersion(): String {
    val miuiVersionName =
        getSystemProperty(KEY_MIUI_VERSION_NAME)
    val miuiVersionCode =
        getSystemProperty(KEY_MIUI_VERSION_CODE)
    // Both parts must be non-empty: name V12 with code 10 gives V12.10, and anything else gives
    // unknown.
    return if (miuiVersionName.isNotEmpty() && miuiVersionCode.isNotEmpty()) {
        "$miuiVersionName.$miuiVersionCode"
    } else "unknown"
}

/**
 * 判断是否关闭MIUI优化
 * @return true 为关闭，false 为未关闭
 */
fun isMiuiOptimizationDisabled(): Boolean {
    if ("0" == getSystemProperty(KEY_MIUI_OPTIMIZATION)) {
        return true
    }

    // If the property is not 0, falls back to calling the static isXOptMode by reflection. A
    // missing class or method, or any other exception, counts as not disabled.
    return try {
        val method: Method = Class.forName("android.miui.AppOpsUtils")
            .getDeclaredMethod("isXOptMode")
        method.invoke(null) as Boolean
    } catch (e: Exception) {
        false
    }
}

/**
 * 获取系统属性值
 *
 * @param key 属性名称
 * @return 属性值
 */
fun getSystemProperty(key: String): String {
    // Starts empty, so a failed reflective lookup or invoke returns an empty string, which isMIUI
    // and getMIUIVersion treat as absent.
    var line = ""
    try {
        line = Class.forName("android.os.SystemProperties")
            .getDeclaredMethod("get", String::class.java)
            .invoke(null, key) as String
    } catch (ignored: Exception) {
    }
    return line
}
