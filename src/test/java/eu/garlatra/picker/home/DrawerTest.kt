/*
 * Checks the drawer's navigation on the signed-in home screen, and what that screen does as soon
 * as it is bound. The first test runs the drawer items, the back press and the log-out in order on
 * one activity, so each step starts from the page the previous step left. The second test changes
 * the account before sign-in and builds MainActivity itself from the intent the sign-in started,
 * so the home screen's first bind can be observed.
 */
package eu.garlatra.picker.home

import android.support.v4.media.session.b_2
import android.view.View
import app.dashboard.PerformanceDashboardFragment
import app.orders.BundleFragment
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen's drawer, and what the home screen asks for when it is bound. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest : BackendTest() {

    @Test
    fun drawerItemsOpenTheirPagesWithTheirTitlesAndLogOut() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        val drawer = home.binding!!

        drawer.timelineView.performClick()
        AppRunner.idle()
        assertTrue(home.currentFragment is PerformanceDashboardFragment)
        assertTrue(AppRunner.visibleTexts(home).contains("Performance"))

        // Back from the performance page returns to the orders page, a BundleFragment.
        home.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        assertTrue(home.currentFragment is BundleFragment)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).containsAll(listOf("Orders", "Garlatra Market Dublin")) })

        drawer.firstButton.performClick()
        AppRunner.idle()
        assertTrue(AppRunner.visibleTexts(home).contains("Invoices"))
        drawer.drawerItemOne.performClick()
        AppRunner.idle()
        assertTrue(home.currentFragment is BundleFragment)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).containsAll(listOf("Orders", "Garlatra Market Dublin")) })

        // The toolbar click logs out: the sign-in screen opens and the access token preference in
        // b_2.sharedPreferences is removed.
        drawer.toolbar.performClick()
        assertTrue(AppRunner.follow(home) is SignInActivity)
        assertNull(b_2.sharedPreferences.getString("pref_access_token", null))
    }

    @Test
    fun withoutBankDetailsOrSchedulePageTheHomeOpensBankingDetailsAndHidesItemTwo() {
        // The test changes two things the home screen reacts to when it is bound: it removes the
        // IBAN and sets ShowPickerSchedulePage to false.
        backend.state().account.user.IBAN = null
        backend.state().account.user.ShowPickerSchedulePage = false
        // Background location and activity recognition are granted before sign-in, so the home
        // screen finds both already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.ACTIVITY_RECOGNITION
        )
        AppRunner.submitSignIn(backend.email(), backend.password())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(AppRunner.waitFor { app.peekNextStartedActivity() != null })
        // MainActivity is built by hand from the intent the sign-in started, so the activity it
        // starts during setup can be read next.
        val home = Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity).setup().get()
        AppRunner.idle()

        // The activity started during the home screen's setup is the banking-details screen. It
        // receives no iban and the account's BIC, AIBKIE2D.
        val banking = app.nextStartedActivity
        assertEquals(BankingDetailsActivity::class.java.name, banking.component!!.className)
        assertNull(banking.getStringExtra("iban"))
        assertEquals("AIBKIE2D", banking.getStringExtra("bic"))
        assertEquals(View.GONE, home.binding!!.drawerItemTwo.visibility)
    }
}
