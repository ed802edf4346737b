package eu.garlatra.picker.home

import android.Manifest
import android.view.View
import backend.BackendStandIn
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in with location tracking allowed and returns the home screen once its orders page is bound. */
fun signInToHome(backend: BackendStandIn): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
        Manifest.permission.POST_NOTIFICATIONS
    )
    val signIn = AppRunner.submitSignIn(backend.email(), backend.password())
    // The home screen is asked for once the sign-in has stored the user and fetched its chat token.
    assertTrue(AppRunner.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
    val home = AppRunner.follow(signIn) as MainActivity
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
