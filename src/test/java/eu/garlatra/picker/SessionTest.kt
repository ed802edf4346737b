/*
 * Signs in before each test, then checks how the app handles expired tokens. An expired access
 * token is refreshed at the next launch, a refused refresh signs the user out, and an access token
 * that expires again and again in one session is refreshed on each pull to refresh. A refresh is
 * counted as a backend log entry for POST /connect/token that ended with 200.
 */
package eu.garlatra.picker

import android.support.v4.media.session.b_2
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest : BackendTest() {

    @Before
    fun setUp() {
        AppRunner.signInToHome(backend.email(), backend.password())
    }

    @Test
    fun anExpiredSessionIsRefreshedAtTheNextStart() {
        // Read before the expiry, so the test can show that the launch stored a different token.
        val accessToken = b_2.sharedPreferences.getString("pref_access_token", null)
        backend.expireAccessTokens()

        val home = AppRunner.follow(AppRunner.launch(), waitMillis = 3_000)

        assertTrue(home is MainActivity)
        assertTrue(backend.requestLog().any { it.startsWith("POST /connect/token") && it.endsWith("-> 200") })
        assertNotEquals(accessToken, b_2.sharedPreferences.getString("pref_access_token", null))
    }

    @Test
    fun aRefusedSessionSignsTheUserOut() {
        backend.expireAccessTokens()
        // With the refresh token expired as well, the refresh itself fails, so the app has to drop
        // the session.
        backend.expireRefreshTokens()

        val start = AppRunner.launch()

        // The token is cleared after launch returns, so the test polls for that before it follows
        // the activity the app asked for.
        assertTrue(AppRunner.waitFor { b_2.sharedPreferences.getString("pref_access_token", null) == null })
        assertTrue(AppRunner.follow(start) is SignInActivity)
        assertNull(b_2.sharedPreferences.getString("pref_refresh_token", null))
    }

    @Test
    fun aTokenThatExpiresFourTimesInOneSessionIsRefreshedEachTime() {
        val home = AppRunner.follow(AppRunner.launch(), waitMillis = 3_000) as MainActivity
        val page = home.ordersFragment!!
        assertTrue(AppRunner.waitFor { page.orderBundle != null })
        // Counted once before the loop, so round n needs at least n more refreshes; for example,
        // round 3 needs before + 3.
        fun refreshes() = backend.requestLog().count { it.startsWith("POST /connect/token") && it.endsWith("-> 200") }
        val before = refreshes()

        // Each time the token has expired, a pull to refresh of the orders page refreshes it and loads the page.
        for (time in 1..4) {
            backend.expireAccessTokens()
            // Counted before each pull, so the wait below needs a new successful
            // GetPickerBundlesV2 call and not an earlier one.
            val loads = backend.requestLog().count { it.contains("GetPickerBundlesV2") && it.endsWith("-> 200") }
            page.onRefresh()
            assertTrue(AppRunner.waitFor { backend.requestLog().count { it.contains("GetPickerBundlesV2") && it.endsWith("-> 200") } > loads })
            assertTrue(AppRunner.waitFor { refreshes() >= before + time })
        }
        assertNotNull(b_2.sharedPreferences.getString("pref_access_token", null))
        assertTrue(AppRunner.waitFor { !page.binding!!.swipeRefreshLayout.isRefreshing })
        assertEquals(9001L, page.orderBundle!!.bundleId)
    }
}
