/*
 * Checks that ZallezoMenu, once linked to a NavController by setupMenuWithNavController, navigates
 * to the destination paired with a tapped child and marks only that child selected. The
 * destinations come from a minimal navigator, so the graph needs no fragments or activities.
 */
package com.zallezo.component.menu

import android.app.Application
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.get
import com.zallezo.component.extention.setupMenuWithNavController
import com.zallezo.component.kitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuTest {
    /**
     * The name "page" is the key the graph below uses to find this navigator through
     * provider["page"].
     */
    @Navigator.Name("page")
    class PageNavigator : Navigator<NavDestination>() {
        /**
         * Bare destinations are enough, since the test checks only the current destination's id.
         */
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun aTappedItemIsSelectedAndNavigatesToItsPage() {
        val context = kitContext()
        val nav = NavController(context)
        nav.navigatorProvider.addNavigator(PageNavigator())
        // Graph 9 starts at destination 1, and destinations 1 and 2 are the two menu pages.
        nav.graph = nav.createGraph(id = 9, startDestination = 1) {
            destination(NavDestinationBuilder(provider["page"], 1))
            destination(NavDestinationBuilder(provider["page"], 2))
        }
        val menu = ZallezoMenu(context)
        repeat(2) { menu.addView(TextView(context)) }
        // Ids pair with children by position: child 0 goes to destination 1 and child 1 to
        // destination 2.
        menu.setupMenuWithNavController(listOf(1, 2), nav)

        menu.getChildAt(1).performClick()

        assertEquals(2, nav.currentDestination?.id)
        // The selection moves as well: the tapped child is selected and the other child is not.
        assertTrue(menu.getChildAt(1).isSelected && !menu.getChildAt(0).isSelected)
    }
}
