/*
 * Maps between a View's resource ids and names through its context's Resources.
 */
package com.zallezo.zui_common.ktx

import android.content.res.Resources
import android.view.View

import kotlin.text.substringAfter

fun View.idToName(id: Int): String {
    return buildString {
        try {
            val fullName = context.resources.getResourceName(id)
            // Keeps only the entry after the slash, so pkg:id/title gives title.
            append(fullName.substringAfter("/", ""))
        } catch (e: Resources.NotFoundException) {
            // An id with no resource name is written as its number.
            append(id)
        }
    }
}
fun View.resourceNameToId(name: String, type: String, packName: String): Int{
    return context.resources.getIdentifier(name, type, packName)
}

/**
 * idname to id
 */
fun View.idNameToId(name: String): Int {
    // Takes the package from this view's own id, not from the name being looked up.
    val packageName = context.resources.getResourcePackageName(id)
    return resourceNameToId(name, "id", packageName)
}

/**
 * color name to color id
 */
fun View.colorNameToId(name: String): Int {
    val packageName = context.resources.getResourcePackageName(id)
    return resourceNameToId(name, "color", packageName)
}

fun View.nameToColor(name: String): Int {
    // Uses the app's package name, then passes the color id to themeColorSelectId.
    return context.themeColorSelectId(resourceNameToId(name, "color", context.packageName))
}
