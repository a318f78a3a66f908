/*
 * Binds a ZallezoMenu to a NavController. A menu selection index picks a destination id and
 * navigates to it with fixed animations. A destination listener that holds only a weak reference
 * to the menu removes itself once the menu has been collected. Two helpers test whether a
 * destination or any of its parent graphs carries a given id.
 */
package com.zallezo.component.extention

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import com.zallezo.component.R
import com.zallezo.component.menu.ZallezoMenu
import java.lang.ref.WeakReference

/**
 * @functionDesc: 和NavController绑定，事件由navController框架管理
 * @param fragmentIds 和 [ZallezoMenu] 的子view一一对应。
 * e.g., 左边菜单view的子view长度为2，则 fragmentIds 的长度也应为2
 */
fun ZallezoMenu.setupMenuWithNavController(
        fragmentIds: List<Int>,
        navController: NavController,
) {
    // The index is used directly into fragmentIds. An index outside the list throws
    // IndexOutOfBoundsException, which the catch below does not handle.
    this.setSelectIndexListener { index ->
        val selectedFragmentId = fragmentIds[index]
        //动画相关
        val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setEnterAnim(R.anim.nav_zallezo_enter_anim)
                .setExitAnim(R.anim.nav_zallezo_exit_anim)
                .setPopEnterAnim(R.anim.nav_zallezo_enter_anim)
                .setPopExitAnim(R.anim.nav_zallezo_exit_anim)
                .build()
        //哪个布局被选择了，就跳转到哪个目的id
        try {
            // navigate throws IllegalArgumentException for an id that cannot be reached from the
            // current destination. That exception is swallowed here, so the menu selection changes
            // with no navigation.
            navController.navigate(selectedFragmentId, null, options)
            navController.currentDestination?.matchDestination(selectedFragmentId)
        } catch (e: IllegalArgumentException) {
            // ignore
        }
    }

    // 菜单销毁后移除监听，释放内存
    val weakReference = WeakReference(this)
    // The menu is not captured here, so this listener does not keep it alive.
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
        ) {
            // Removal happens only on the next destination change after the menu is collected.
            if (weakReference.get() == null) {
                navController.removeOnDestinationChangedListener(this)
            }
        }
    })
}

/**
 * 通过目标ID匹配返回结果是否包含目标ID
 */
fun NavDestination.matchDestination(@IdRes destId: Int): Boolean =
        hierarchy.any { it.id == destId }

/**
 * 是否是也包含 [destinationIds] 中的ID
 */
fun NavDestination.matchDestinations(
    destinationIds: Set<Int>
): Boolean {
    // Checks the destination and then each enclosing graph. An empty set always gives false.
    return hierarchy.any { destinationIds.contains(it.id) }
}
