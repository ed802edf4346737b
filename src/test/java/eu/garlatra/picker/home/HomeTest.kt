/*
 * Covers the orders page of the home screen right after sign-in: what it loads and shows for the
 * offered bundle, and what the accept, decline and check-in buttons send. Each test signs in
 * through signIn and then checks the backend's request log or state, so the assertions follow what
 * actually reached the backend. The decline test drives the decline-reason screen itself, building
 * it from the started intent and returning its result to the home screen. Bundle 9001 is the
 * offered bundle; one test declines it before sign-in to start from an empty page.
 */
package eu.garlatra.picker.home

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.declineReason.DeclineReasonActivity
import eu.garlatra.picker.view.activities.orders.map.orderMap.OrderMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home screen after sign-in, and what the picker does with the offered bundle there. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : BackendTest() {

    @Test
    fun afterSignInTheHomeShowsTheOfferedBundleItsTimelineAndTheNewPayScale() {
        val home = signIn()
        val page = home.ordersFragment!!

        assertEquals("Version 1.0", home.binding!!.subtitleView.text.toString())
        val texts = AppRunner.visibleTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Orders", "Garlatra Market Dublin", "Accept", "Decline")))
        assertTrue(AppRunner.waitFor { page.binding!!.timelineView.visibility == View.VISIBLE })
        // The device registration must appear in the log with status 200, and the timeline must
        // have been requested for bundle 9001.
        assertTrue(backend.requestLog().any { it.startsWith("POST /v7/picker/AddPickerDevice") && it.endsWith("200") })
        assertTrue(backend.requestLog().any { it.startsWith("GET /v7/orderapi/GetBundleTimeLine?bundleID=9001") })
        // Signing in alone does not check the picker in.
        assertFalse(backend.state().account.checkedIn)

        // A reload before the notice is answered shows no second copy.
        val loads = backend.served("GetPickerBundlesV2")
        page.onRefresh()
        assertTrue(AppRunner.waitFor { backend.served("GetPickerBundlesV2") > loads && !page.binding!!.swipeRefreshLayout.isRefreshing })
        // single() fails if the reload showed a second pay-scale dialog, so this line both finds
        // the notice and proves there is only one.
        val payScale = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertEquals(backend.state().account.payscale.Message, payScale.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button answers the notice, after which the backend marks the pay scale as
        // seen.
        payScale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRunner.waitFor { backend.state().account.payscaleSeen })
    }

    @Test
    fun acceptingTheOfferedBundleOpensTheOrderMap() {
        val home = signIn()

        // Tapping bundle_help_button accepts the bundle, and the backend's bundle status is
        // expected to become 5.
        home.findViewById<View>(R.id.bundle_help_button).performClick()

        assertTrue(AppRunner.waitFor { backend.bundle().get("Status").asInt == 5 })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(AppRunner.waitFor { app.peekNextStartedActivity() != null })
        val next = app.nextStartedActivity
        assertEquals(OrderMapActivity::class.java.name, next.component!!.className)
        // After the accept, the call-to-action layout is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.bundle_call_to_action_layout).visibility)
    }

    @Test
    fun decliningWithAReasonDeclinesTheBundleAndEmptiesThePage() {
        val home = signIn()

        home.findViewById<View>(R.id.bundle_contact_button).performClick()
        AppRunner.idle()
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val reasonScreen = Robolectric.buildActivity(DeclineReasonActivity::class.java, asked).setup().get()
        // Submitting with an empty reason keeps the reason screen open.
        reasonScreen.findViewById<View>(R.id.decline_reason_submit).performClick()
        assertFalse(reasonScreen.isFinishing)
        AppRunner.type(reasonScreen.findViewById(R.id.decline_reason_input), "Too far from the store")
        reasonScreen.findViewById<View>(R.id.decline_reason_submit).performClick()
        // returnResult passes the reason screen's result to home, which then declines the bundle
        // with the typed reason.
        AppRunner.returnResult(reasonScreen, home)

        // A declined bundle has status 4 on the backend, and the backend stores the typed reason.
        assertTrue(AppRunner.waitFor { backend.bundle().get("Status").asInt == 4 })
        assertEquals("Too far from the store", backend.state().bundle.declineReason)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).contains(home.getString(R.string.bundle_none)) })
    }

    @Test
    fun withNoBundleThePickerChecksInToBeOfferedOne() {
        // Declining bundle 9001 before sign-in leaves no offered bundle, so the page opens on the
        // bundle_none text.
        backend.state().declineBundle(9001, "earlier")
        val home = signIn()
        assertTrue(AppRunner.visibleTexts(home).contains(home.getString(R.string.bundle_none)))

        home.findViewById<View>(R.id.bundle_check_in_button).performClick()

        assertTrue(AppRunner.waitFor { backend.state().account.checkedIn })
    }

    private fun signIn(): MainActivity = AppRunner.signInToHome(backend.email(), backend.password())
}
