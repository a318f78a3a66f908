/*
 * Follows a path of keys through nested collections and maps, returning the value found or null at
 * the first step that cannot be followed.
 */
package com.quatetix.gplayapi.utils

fun <T> Any.dig(vararg keys: Any): T? {
    var current: Any? = this
    for (key in keys) {
        if (current == null) return null
        // For a collection, the key's string form must parse as an index: dig<Any>("items", 0)
        // returns element 0 of the list stored under items. A non-numeric or out-of-range index, a
        // value that is neither a collection nor a map, or a null entry ends the walk with null.
        current = when (current) {
            is Collection<*> -> (current as Collection<Any>).elementAtOrNull(key.toString().toIntOrNull() ?: return null)
            is Map<*, *> -> current[key]
            else -> return null
        } ?: return null
    }
    return current as T?
}
