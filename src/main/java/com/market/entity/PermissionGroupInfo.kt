/*
 * Describes a permission group, with defaults for name, label and an icon drawable id; only icon
 * is mutable.
 */
package com.market.entity

import com.market.R

data class PermissionGroupInfo(
    val name:String="unknown",
    var icon:Int=  R.drawable.ic_email,
    val label:String="UNDEFINED") {

    override fun toString(): String {
        return "PermissionGroupInfo(name=$name, icon=$icon, label=$label)"
    }

}
