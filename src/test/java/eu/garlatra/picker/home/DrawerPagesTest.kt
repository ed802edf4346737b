/*
 * Drives the signed-in home screen through its drawer and checks each list page against the
 * backend's state: the schedule texts, the past-orders paging, and the invoice flow through
 * sharing, sending and adjusting. Each test signs in with the backend's credentials through
 * AppRunner.signInToHome, clicks a view on the activity's binding, and then reads the current
 * fragment, the visible texts or the backend's request log. Texts that arrive over the network are
 * checked inside AppRunner.waitFor, not straight after the click. Both invoice tests start from
 * openInvoice, which returns the details screen only after its PDF has been downloaded.
 */
package eu.garlatra.picker.home

import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import app.settings.ProfileSettingsFragment
import backend.BackendState
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.invoice.invoiceAdjustment.InvoiceAdjustmentActivity
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.customVews.inputLayout
import invoices.InvoiceListFragment
import messages.MessageListState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The drawer's list pages: the schedule, past orders and invoices. */
@RunWith(RobolectricTestRunner::class)
class DrawerPagesTest : BackendTest() {

    @Test
    fun theSchedulePageListsTheDaysAndTheirTimes() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        // The expected dates are read from the backend's own schedule, so the test needs at least
        // two days there; with fewer, days[1] throws before any assertion runs.
        val days = backend.state().account.schedule

        // drawerItemTwo opens the schedule page, which the test expects to be a
        // ProfileSettingsFragment.
        home.binding!!.drawerItemTwo.performClick()

        assertTrue(home.currentFragment is ProfileSettingsFragment)
        assertTrue(AppRunner.waitFor {
            AppRunner.visibleTexts(home).containsAll(listOf("Schedule", days[0].Date, "08:00 - 16:00", "Dublin 2",
                days[1].Date, "10:00 - 14:00", "Dublin 4"))
        })
    }

    @Test
    fun theOrdersPageOpenedOverTheScheduleCoversItAndTakesItsTaps() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        home.binding!!.drawerItemTwo.performClick()
        // Each click is followed by AppRunner.idle, so the orders page opens only after the
        // schedule page's work is done.
        AppRunner.idle()
        home.binding!!.drawerItemOne.performClick()
        AppRunner.idle()

        val page = home.ordersFragment!!.requireView()
        // An opaque background and a clickable root are the two properties the test name relies
        // on: the schedule underneath can neither show through nor take the taps. A missing
        // background gives null here and fails the assertion.
        assertEquals(PixelFormat.OPAQUE, page.background?.opacity)
        assertTrue(page.isClickable)
    }

    @Test
    fun pastOrdersListTheDeliveredDaysAndTheNextPageLoadsOnScroll() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        val today = LocalDate.now(java.time.ZoneOffset.UTC)
        // The orders are added while holding the state object's lock, so they don't interleave
        // with other code that synchronizes on the same object.
        synchronized(backend.state()) {
            // Twelve days with a delivered order: a page holds ten.
            for (day in 0L until 12L) backend.state().bundle.Orders.add(BackendState.Order().apply {
                // The IDs run from 7000 to 7011, and completion dates run from today back to
                // eleven days ago, all at 10:00 UTC. For example, day 3 gets ID 7003 and today
                // minus three days.
                OrderID = 7000 + day
                completedAt = today.minusDays(day).toString() + "T10:00:00Z"
            })
        }

        home.binding!!.drawerItemThree.performClick()
        val page = home.currentFragment as MessageListState
        // Twelve delivered days and a ten-item page mean the count must be exactly 10 before any
        // scroll.
        assertTrue(AppRunner.waitFor { page.messages.size == 10 })
        assertTrue(AppRunner.visibleTexts(home).containsAll(listOf("Past orders", today.toString())))

        // A scroll of 10,000 pixels is meant to pass the end of the ten rows, which starts the
        // load of the second page.
        page.recyclerHolder!!.e.scrollBy(0, 10_000)

        assertTrue(AppRunner.waitFor { page.messages.size == 12 })
        // The last item is today minus 11, the oldest day. This shows that the list runs newest
        // first and that the second page added days 10 and 11.
        assertEquals(today.minusDays(11).toString(), page.messages.last().day)
        assertTrue(backend.served("page=2") > 0)
    }

    @Test
    fun anInvoiceOpensFromItsListIsSharedAndIsSent() {
        val details = openInvoice()

        details.binding!!.shareButton.performClick()
        // Sharing leaves the app through an intent, so the test reads it as the application's next
        // started activity instead of a screen.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)

        details.binding!!.actionButton.performClick()

        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(details).contains("pending review") })
        // The backend's invoice 301 must now have status 2, and the action button is disabled
        // after the send.
        assertEquals(2, backend.state().invoice(301).Status)
        assertFalse(details.binding!!.actionButton.isEnabled)
    }

    @Test
    fun anAdjustmentWithoutAnAmountIsRefusedAndOneWithAnAmountIsSent() {
        val details = openInvoice()
        details.binding!!.adjustButton.performClick()
        // AppRunner.follow returns the activity that details started, here the adjustment screen.
        val adjustment = AppRunner.follow(details) as InvoiceAdjustmentActivity
        // Waits until the backend has served invoice 301's additional charge, so the form has
        // loaded before it is typed into. The result is not asserted.
        AppRunner.waitFor { backend.served("EditAdditionalCharge/301") > 0 }
        val views = adjustment.binding!!
        AppRunner.type(views.commentInput, "Parking")

        views.submitButton.performClick()
        AppRunner.idle()

        // Only a comment was given, so the amount field shows the required-input error, the screen
        // stays open, and no POST to EditAdditionalCharge appears in the log.
        assertEquals(adjustment.getString(R.string.input_invoice_required), views.amountInput.binding!!.inputLayout.error?.toString())
        assertFalse(adjustment.isFinishing)
        assertEquals(0, backend.requestLog().count { it.startsWith("POST") && it.contains("EditAdditionalCharge") })

        // With an amount the adjustment is sent and the screen closes.
        AppRunner.type(views.amountInput, "5")
        views.submitButton.performClick()
        assertTrue(AppRunner.waitFor { adjustment.isFinishing })
        // The backend stores the typed amount, 5, and the comment as the charge's description.
        assertEquals(5, backend.state().invoice(301).additionalCharge.Amount)
        assertEquals("Parking", backend.state().invoice(301).additionalCharge.Description)
    }

    /** Signs in, opens the invoices page from the drawer and the stand-in's invoice from it. */
    private fun openInvoice(): InvoiceDetailsActivity {
        val home: MainActivity = AppRunner.signInToHome(backend.email(), backend.password())
        // firstButton opens the invoices page, the InvoiceListFragment.
        home.binding!!.firstButton.performClick()
        val page = home.currentFragment as InvoiceListFragment
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).containsAll(listOf("Invoices", "Invoice November 2026")) })

        // The first row is expected to be invoice 301, which the ID check below confirms.
        page.list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = AppRunner.follow(home) as InvoiceDetailsActivity
        assertEquals(301, details.invoice.id)
        // The invoice's PDF is shown once it is downloaded.
        assertTrue(AppRunner.waitFor { details.pdfFile != null })
        assertEquals(View.VISIBLE, details.binding!!.actionButton.visibility)
        return details
    }
}
