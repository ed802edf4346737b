package eu.garlatra.picker.home

import android.view.View
import backend.BackendStandIn
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertTrue

/** Signs in with location tracking allowed and returns the home screen once its orders page is bound. */
fun signInToHome(backend: BackendStandIn): MainActivity {
    val home = AppRunner.signInToHome(backend.email(), backend.password())
    // The page is bound once it shows the bundle, the empty state or the bundles on demand.
    assertTrue(AppRunner.waitFor {
        val page = home.ordersFragment?.binding
        page != null && (home.ordersFragment!!.orderBundle != null || page.noBundleLayout.visibility == View.VISIBLE ||
            home.ordersFragment!!.rows.isNotEmpty())
    })
    return home
}

/** How many times the backend served [path] so far. */
fun BackendStandIn.served(path: String): Int = requestLog().count { it.contains(path) }
