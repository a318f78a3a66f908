/*
 * Checks the platform-detection helpers by changing Robolectric's shadow build and system
 * properties. The hardware check turns true once the hardware string is set, and the version
 * helper needs both the version-name and the version-code property.
 */
package com.market.constant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    @Test
    fun huaweiIsToldByTheHardware() {
        // With Robolectric's default build values the check is false.
        assertFalse(isHuawei())
        ShadowBuild.setHardware("Hi3798")
        assertTrue(isHuawei())
    }

    @Test
    fun miuiComesFromSystemPropertiesAndItsVersionNeedsBoth() {
        assertFalse(isMIUI())
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12")
        assertTrue(isMIUI())
        // With only the name set, the version reads unknown; adding the code gives name, dot,
        // code, so V12 and 10 become V12.10.
        assertEquals("unknown", getMIUIVersion())
        ShadowSystemProperties.override("ro.miui.ui.version.code", "10")
        assertEquals("V12.10", getMIUIVersion())
        ShadowSystemProperties.override("persist.sys.miui_optimization", "0")
        // An optimization property value of 0 counts as disabled.
        assertTrue(isMiuiOptimizationDisabled())
    }
}
