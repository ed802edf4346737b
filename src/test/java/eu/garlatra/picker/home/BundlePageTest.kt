/*
 * Walks the home screen's orders page through a bundle's states against the test backend: offered,
 * accepted, gone, emptied, requested on demand and with an order swapped. Each test changes the
 * backend state, then makes the page load again. It does this by pull to refresh, a push message,
 * a sign-in or opening an order. It then reads the page's bundle, items, adapter mode and layout
 * visibilities. Request counts from backend.served are taken just before the trigger, so only the
 * reload it causes raises them.
 */
package eu.garlatra.picker.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendState
import com.google.firebase.messaging.RemoteMessage
import eu.garlatra.domain.models.BundleFooter
import eu.garlatra.domain.models.CustomLocation
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.view.activities.orders.map.mapActivity.MapActivity
import eu.garlatra.picker.R
import eu.garlatra.picker.firebase.MyFirebaseMessagingService
import eu.garlatra.picker.order.OrderScreens
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.activities.orders.onDemandRequest.OnDemandRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The rules of the orders page: what it shows for each bundle state, and what reloads it. */
@RunWith(RobolectricTestRunner::class)
class BundlePageTest : BackendTest() {

    @Test
    fun eachBundleStateShowsItsRowsAndActionsAndPullToRefreshFollowsTheState() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        // The page's nullable fields are asserted present with !!, so a page not yet built fails
        // here.
        val page = home.ordersFragment!!
        val views = page.binding!!

        // Offered: the picker is asked to accept or decline; the orders end with the bundle's footer.
        assertEquals(View.VISIBLE, views.callToActionLayout.visibility)
        // compact is false while the bundle is offered and turns true once it is accepted.
        assertFalse(page.orderAdapter!!.compact)
        assertTrue(page.items!!.last() is BundleFooter)
        assertEquals(View.GONE, views.mapButton.visibility)

        // The footer opens the store map, with each order's location for its marker.
        val footer = page.items!!.lastIndex
        // Measuring and laying out the list at a fixed 1080 by 1920 makes it bind rows for the
        // scrolled position, so findViewHolderForAdapterPosition has a holder to return instead of
        // null.
        views.ordersRecyclerView.scrollToPosition(footer)
        AppRunner.idle()
        views.ordersRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        views.ordersRecyclerView.layout(0, 0, 1080, 1920)
        views.ordersRecyclerView.findViewHolderForAdapterPosition(footer)!!.itemView.performClick()
        // The footer click must start MapActivity; nextStartedActivity also takes it off
        // Robolectric's queue.
        val map = shadowOf(home.application).nextStartedActivity
        assertEquals(MapActivity::class.java.name, map.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val markers = map.getSerializableExtra("tag_order_cords") as ArrayList<CustomLocation>
        // One marker per order, in the bundle's order, with each order's latitude and longitude.
        assertEquals(listOf(53.3325 to -6.2631, 53.3350 to -6.2560), markers.map { it.latitude to it.longitude })

        // Accepted elsewhere: a pull to refresh shows it accepted, with its map button.
        synchronized(backend.state()) { backend.state().acceptBundle(9001) }
        page.onRefresh()
        // Waits for status 5 and for the spinner to stop, so the assertions below see the finished
        // reload.
        assertTrue(AppRunner.waitFor { page.orderBundle!!.status == 5 && !views.swipeRefreshLayout.isRefreshing })
        assertEquals(View.GONE, views.callToActionLayout.visibility)
        assertTrue(page.orderAdapter!!.compact)
        assertEquals(View.VISIBLE, views.mapButton.visibility)

        // Gone: the page empties.
        synchronized(backend.state()) { backend.state().declineBundle(9001, "cancelled") }
        page.onRefresh()
        // A declined bundle reloads as no bundle at all, so orderBundle becomes null.
        assertTrue(AppRunner.waitFor { page.orderBundle == null && !views.swipeRefreshLayout.isRefreshing })
        assertEquals(View.VISIBLE, views.noBundleLayout.visibility)
        assertEquals(View.GONE, views.callToActionLayout.visibility)
    }

    @Test
    fun aReloadedBundleWithNoOrdersLeftShowsOnlyItsFooter() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        val page = home.ordersFragment!!

        // Clearing the orders keeps the bundle itself, so it still loads as offered.
        synchronized(backend.state()) { backend.state().bundle.Orders.clear() }
        page.onRefresh()
        assertTrue(AppRunner.waitFor { page.orderBundle?.orders?.isEmpty() == true && !page.binding!!.swipeRefreshLayout.isRefreshing })
        // With no orders, the items are exactly one BundleFooter.
        assertEquals(listOf(BundleFooter::class.java), page.items!!.map { it.javaClass })
        assertEquals(View.VISIBLE, page.binding!!.callToActionLayout.visibility)
    }

    @Test
    fun thePaymentCardOffersItselfOnlyToAPickerWithoutACard() {
        // Set before sign-in so the first load already sees no card id.
        backend.state().account.user.DrariLixID = null
        val home = AppRunner.signInToHome(backend.email(), backend.password())

        assertEquals(View.VISIBLE, home.ordersFragment!!.binding!!.drariLixLayout.visibility)
    }

    @Test
    fun aPushWithRefreshReloadsThePageAndShowsItsMessage() {
        AppRunner.signInToHome(backend.email(), backend.password())
        // Counted after sign-in's own loads, so only a reload caused by the push raises it.
        val loads = backend.served("GetPickerBundlesV2")

        // The message data carries both the text to show and refresh=true; the service is handed
        // the message directly.
        val push = RemoteMessage.Builder("picker").addData("message", "A new bundle is waiting").addData("refresh", "true").build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)

        assertTrue(AppRunner.waitFor { backend.served("GetPickerBundlesV2") > loads })
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "A new bundle is waiting"
        })
    }

    @Test
    fun theNotifyMeSwitchStoresTheSettingWithTheBackend() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())

        home.ordersFragment!!.binding!!.blinkButton.performClick()
        // Advances the main looper by 800 ms so delayed work from the click runs before the
        // backend is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

        assertTrue(AppRunner.waitFor { backend.state().account.user.OnDemandNotificationsEnabled == true })
    }

    @Test
    fun withNoBundleTheOnDemandBundlesAreListedAndOneRequestedFromItsPreviewBecomesThePickersBundle() {
        val state = backend.state()
        // Declining 9001 leaves no current bundle, so the page lists the on-demand bundles
        // instead.
        state.declineBundle(9001, "earlier")
        state.onDemandBundles.add(BackendState.Bundle().apply {
            BundleID = 9100
            PreBundleID = "PB-9100"
            Status = 3
            IsAccepted = false
            // A new list holding the seeded bundle's orders; the order objects themselves are
            // shared with the seeded bundle.
            Orders = ArrayList(state.bundle.Orders)
            BundlePayment = "9.00"
            BundlePaymentDesc = "On demand"
            EstimatedDuration = "30 min"
        })
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        val list = home.ordersFragment!!.binding!!.bundleRecyclerView
        assertEquals(View.VISIBLE, list.visibility)
        // The row must show the store, the payment and its description.
        assertTrue(AppRunner.visibleTexts(home).containsAll(listOf("Garlatra Market Dublin", "9.00", "On demand")))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val preview = AppRunner.follow(home)
        assertTrue(preview is OnDemandRequestActivity)
        // The preview receives the whole bundle as a serializable extra, and its id must be the
        // on-demand 9100.
        assertEquals(9100L, (preview.intent.getSerializableExtra("tag_order_bundle") as OrderBundle).bundleId)

        // Requesting it asks for it by its pre-bundle id; the page then shows it as the current bundle.
        preview.findViewById<View>(R.id.on_demand_done).performClick()
        // Hands the preview's result back to home, after which the page must show bundle 9100.
        AppRunner.returnResult(preview, home)
        assertTrue(AppRunner.waitFor { home.ordersFragment!!.orderBundle?.bundleId == 9100L })
        // A RequestBundle POST must be logged with status 200, and the backend's current bundle
        // must now be 9100.
        assertTrue(backend.requestLog().any { it.startsWith("POST /v7/orderApi/RequestBundle") && it.endsWith("200") })
        assertEquals(9100L, backend.state().bundle.BundleID)
        assertEquals(View.GONE, home.ordersFragment!!.binding!!.noBundleLayout.visibility)
    }

    @Test
    fun anOrderSwappedForANewOneReloadsTheBundleWhenAnOrderIsOpened() {
        // Every order gets OrderProcessType 3 before picking of order 3001 begins.
        synchronized(backend.state()) { for (order in backend.state().bundle.Orders) order.OrderProcessType = 3 }
        val home = OrderScreens.signInAndStartPicking(backend, 3001)
        val page = home.ordersFragment!!
        val reloads = backend.served("GetBundleTimeLine")

        // The backend swaps order 3002 for a new order 3003: the bundle still holds two orders.
        synchronized(backend.state()) { backend.state().bundle.Orders.first { it.OrderID == 3002L }.OrderID = 3003L }
        // Opens 3001 from the page's own copy of the bundle, which still lists 3002 and not 3003.
        page.openOrderDetails(page.orderBundle!!.orders.first { it.orderID == 3001L })

        // The page reloads the bundle, after which order 3001's receipt opens.
        assertTrue(AppRunner.waitFor { backend.served("GetBundleTimeLine") > reloads })
        assertTrue(AppRunner.waitFor { shadowOf(home.application).peekNextStartedActivity() != null })
        // getLongExtra falls back to -1, so a missing order id fails the comparison.
        assertEquals(3001L, OrderScreens.follow<CydaLixActivity>(home).intent.getLongExtra("tag_order_id", -1))
    }
}
