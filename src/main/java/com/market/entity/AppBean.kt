/*
 * Pairs a package name with an order value, both mutable.
 */
package com.market.entity

data class AppBean(
    var packageName:String,
    var order:Int
){
    override fun toString(): String {
        return "AppBean(packageName=$packageName, order=$order)"
    }
}
