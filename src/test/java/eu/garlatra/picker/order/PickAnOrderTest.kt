/*
 * Each test signs in and opens order 3001 (through openManualReasons where it is used), works one
 * screen through the OrderScreens and AppRunner helpers, and then checks what the screen shows
 * against the backend's JSON copy of the order or line and the row in the app's local database.
 * Tab titles carry counts, so one item moving between lists shows as a trace such as Shopping 4
 * and Update 0 becoming Shopping 3 and Update 1. Some tests change the backend's state under its
 * lock. Before sign-in, this changes what the app loads. After sign-in, it changes how the backend
 * answers the next request.
 */
package eu.garlatra.picker.order

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import backend.BackendState
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.consumerRequest.ConsumerRequestActivity
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order screen's jobs, from sign-in, against the backend stand-in and the app's database. */
@RunWith(RobolectricTestRunner::class)
class PickAnOrderTest : BackendTest() {

    @Test
    fun openingAnOrderShowsItsListsAndSavesTheBundle() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)

        // Four shopping rows are the three lines of order 3001 that the database holds, plus the
        // customer's special request row, which is listed with them.
        assertEquals(listOf("Shopping 4", "Priority 0", "Update 0"), OrderScreens.tabTitles(order))
        val shopping = order.shoppingListFragment.orderItems.flatMap { OrderScreens.describe(it) }
        assertTrue(shopping.containsAll(listOf("Please add a paper bag", "Whole Milk 1L", "Sourdough Loaf", "Loose Bananas (kg)")))
        // Both orders of the bundle are saved, in this order, although only 3001 was opened.
        assertEquals(listOf(3001L, 3002L), OrderScreens.database { it.orderDao().getAllOrders().map { o -> o.OrderID } })
        assertEquals(3, OrderScreens.database { it.orderProductDao().findByOrderId(3001).size })
        assertEquals(8, backend.bundle()["Status"].asInt)
    }

    @Test
    fun theMapReportsArrivalAtTheStoreAndTheHomePageStillListsTheBundle() {
        val map = OrderScreens.signInAndOpenMap(backend, 3001)

        map.findViewById<android.view.View>(R.id.order_map_second_button).performClick()

        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(map).contains("Arrived at store") })

        // Back on the home page (the system's back, which starts no picking), the reloaded bundle is listed,
        // and its order row (BundleFragment.openOrderDetails) leads on to the map again.
        val home = OrderScreens.latest<eu.garlatra.picker.view.activities.main.MainActivity>()
        // The home page's fragment is taken before the back press, so the same instance is checked
        // once the map's result has reached the home page.
        val page = home.ordersFragment!!
        map.onBackPressedDispatcher.onBackPressed()
        AppRunner.returnResult(map, home)
        // Matching BeAtStore values show that the home page reloaded the bundle after the arrival
        // instead of keeping the copy it had before.
        assertTrue(AppRunner.waitFor { page.orderBundle?.beAtStore == backend.bundle()["BeAtStore"].asString })
        assertEquals(android.view.View.GONE, page.binding!!.noBundleLayout.visibility)
        // The row's handler is called directly instead of tapping the row, and following the home
        // page on must land on the map screen again.
        page.openOrderDetails(page.orderBundle!!.orders.first { it.orderID == 3001L })
        assertTrue(AppRunner.follow(home) is eu.garlatra.picker.view.activities.orders.map.orderMap.OrderMapActivity)
    }

    @Test
    fun pickingAProductWithAManualReason() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)

        OrderScreens.pickWithoutScan(order, "Whole Milk", 2)

        // One picked line moves from Shopping to Update, so 4 and 0 become 3 and 1, while Priority
        // stays 0.
        assertEquals(listOf("Shopping 3", "Priority 0", "Update 1"), OrderScreens.tabTitles(order))
        assertTrue(order.pickedListFragment.orderItems.flatMap { OrderScreens.describe(it) }.contains("Whole Milk 1L"))
        // Exactly one pick reaches the backend, and it carries manual reason ID 1. The line is
        // marked picked both there and in the local database.
        assertEquals(1, backend.picks().single().ManualPickReasonID)
        assertTrue(backend.orderProduct(5001)["IsPicked"].asBoolean)
        assertTrue(OrderScreens.database { it.orderProductDao().findById(5001).IsPicked } == true)
    }

    @Test
    fun aProductWithoutBarcodeOrPickedFlagGoesOnToItsQuantityFromPick() {
        // The line is changed before sign-in, under the state's lock, so the app loads it with no
        // barcode to show and with no picked flag.
        synchronized(backend.state()) {
            backend.state().bundle.Orders.first { it.OrderID == 3001L }.OrderProducts.first { it.ID == 1001L }
                .apply { ShowBarcode = false; IsPicked = null }
        }
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val details = OrderScreens.openProduct(order, "Whole Milk")
        assertTrue(AppRunner.waitFor { details.findViewById<android.view.View>(R.id.btn_pick)?.isShown == true })

        details.findViewById<android.view.View>(R.id.btn_pick).performClick()

        // Success here is the app.dispatch3 details fragment appearing in the details screen's
        // fragment manager after the pick tap.
        assertTrue(AppRunner.waitFor { details.supportFragmentManager.fragments.any { it is app.dispatch3.OrderProductDetailsFragment } })
    }

    @Test
    fun anOtherReasonWithoutTextPicksNothingAndTheScreenStays() {
        val details = openManualReasons("Other")

        OrderScreens.tapText(details, "Other")
        OrderScreens.tapText(details, details.getString(R.string.manual_reason_submit))

        assertFalse(details.isFinishing)
        assertTrue(backend.picks().isEmpty())
    }

    @Test
    fun flaggingAProductMovesItToPriority() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val details = OrderScreens.openProduct(order, "Sourdough")

        OrderScreens.tapText(details, "Flag")
        OrderScreens.closeInto(details, order) { OrderScreens.tabTitles(order)[1] == "Priority 1" }

        // Flagging moves the line from Shopping to Priority (4 and 0 become 3 and 1), and Update
        // stays 0.
        assertEquals(listOf("Shopping 3", "Priority 1", "Update 0"), OrderScreens.tabTitles(order))
        assertTrue(order.flaggedListFragment.items.flatMap { OrderScreens.describe(it) }.contains("Sourdough Loaf"))
        assertTrue(backend.orderProduct(5002)["IsFlagged"].asBoolean)
        assertTrue(OrderScreens.database { it.orderProductDao().findById(5002).IsFlagged } == true)
    }

    @Test
    fun removingAProductAfterConfirming() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val details = OrderScreens.openProduct(order, "Loose Bananas")

        OrderScreens.tapText(details, "Remove")
        // Remove first asks for confirmation. The latest dialog is that prompt, and its positive
        // button confirms the removal.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        OrderScreens.closeInto(details, order) { OrderScreens.tabTitles(order)[0] == "Shopping 3" }

        // The removed line is kept with status 3 on both sides, not deleted, yet it no longer
        // appears in the shopping list.
        assertEquals(3, backend.orderProduct(5003)["OrderProductStatus"].asInt)
        assertEquals(3, OrderScreens.database { it.orderProductDao().findById(5003).OrderProductStatus })
        assertFalse(order.shoppingListFragment.orderItems.flatMap { OrderScreens.describe(it) }.contains("Loose Bananas (kg)"))
    }

    @Test
    fun readingTheSpecialRequestMarksItSeen() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)

        // The special request is a row of the shopping list, so it is opened by tapping that row's
        // text in the list view.
        OrderScreens.tapRow(order.shoppingListFragment.binding!!.verticalList as RecyclerView, "Please add a paper bag")
        val request = OrderScreens.follow<ConsumerRequestActivity>(order)
        assertTrue(AppRunner.visibleTexts(request).any { it.contains("Please add a paper bag") })
        OrderScreens.tapText(request, request.getString(R.string.done))
        assertTrue(AppRunner.waitFor { request.isFinishing })

        assertTrue(backend.order(3001)["SpecialRequestIsSeen"].asBoolean)
        assertTrue(OrderScreens.database { it.orderDao().loadOrder(3001)!!.SpecialRequestIsSeen })
        // The request screen's result is handed back before the tabs are checked. The seen request
        // then counts under Update, giving Shopping 3 and Update 1.
        AppRunner.returnResult(request, order)
        assertTrue(AppRunner.waitFor { OrderScreens.tabTitles(order) == listOf("Shopping 3", "Priority 0", "Update 1") })
    }

    @Test
    fun pickingEverythingEndsThePickingAndOpensTheCardScan() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        OrderScreens.pickEverything(order)

        // All four shopping rows, the special request included, end under Update.
        assertEquals(listOf("Shopping 0", "Priority 0", "Update 4"), OrderScreens.tabTitles(order))
        // The backend's order status is waited for, not read once, because requests are served on
        // other threads.
        assertTrue(AppRunner.waitFor { backend.order(3001)["OrderStatus"].asInt == BackendState.ORDER_PICKED })
        // After the order screen is followed on, the newest created activity must be the card-scan
        // screen.
        AppRunner.follow(order)
        assertTrue(OrderScreens.created.last() is eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity)
    }

    @Test
    fun pickingEverythingLeavesTheShoppingListEmpty() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        OrderScreens.pickEverything(order)

        // The first bottom tab is selected again to show the shopping list, which must now show
        // its empty text.
        order.clickBottomNavItem(0)
        assertTrue(AppRunner.waitFor { order.getString(R.string.order_list_empty) in AppRunner.visibleTexts(order) })
    }

    @Test
    fun aProductWithoutASpecialPriceShowsOnlyItsPrice() {
        // Opening the manual reasons gives a fully drawn details screen for Whole Milk. Its price,
        // 1.29, must show without the free label.
        val details = openManualReasons("Barcode damaged")

        val shown = AppRunner.visibleTexts(details)
        assertTrue(shown.any { it.contains("1.29") })
        assertFalse(shown.contains(details.getString(R.string.price_free)))
    }

    @Test
    fun changingThePriceAndQuantity() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val details = OrderScreens.openProduct(order, "Whole Milk")

        OrderScreens.tapText(details, "Change price")
        details.findViewById<eu.garlatra.picker.view.customVews.CustomTextInputEditText>(R.id.price_edit_price).inputText = "1.10"
        details.findViewById<eu.garlatra.picker.view.customVews.CustomTextInputEditText>(R.id.price_edit_quantity).inputText = "3"
        details.findViewById<android.view.View>(R.id.price_edit_button).performClick()
        OrderScreens.closeInto(details, order) { order.allOrderProducts.any { it.orderProductID == 5001L && it.price == 1.1 } }

        assertEquals(1.1, backend.orderProduct(5001)["Price"].asDouble, 0.001)
        assertEquals(3, backend.orderProduct(5001)["Quantity"].asInt)
        val row = OrderScreens.database { it.orderProductDao().findById(5001) }
        // Quantity is turned into a Double so that price and quantity compare in one list, 1.1 and
        // 3.0.
        assertEquals(listOf(1.1, 3.0), listOf(row.Price, row.Quantity?.toDouble()))
    }

    @Test
    fun aRefusedChangeKeepsTheProductScreenAndSavesNothing() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        // The order is declined on the backend only after sign-in. The app still shows the order,
        // but its later flag request meets a declined order.
        synchronized(backend.state()) { backend.state().order(3001).OrderStatus = BackendState.ORDER_DECLINED }
        val details = OrderScreens.openProduct(order, "Sourdough")

        OrderScreens.tapText(details, "Flag")
        assertTrue(AppRunner.waitFor { backend.requestLog().any { it.contains("ItemFlagged") } })
        // The first wait ends once the flag request has been served. This wait's condition never
        // holds, so it runs its full 1000 and gives the app time to handle the refusal before the
        // screen and data are checked.
        AppRunner.waitFor(1000) { false }

        assertFalse(details.isFinishing)
        assertFalse(backend.orderProduct(5002)["IsFlagged"].asBoolean)
        assertFalse(OrderScreens.database { it.orderProductDao().findById(5002).IsFlagged } == true)
    }

    /** Opens Whole Milk of order 3001 and taps "Pick without scan"; the manual reasons list once [shown] shows. */
    private fun openManualReasons(shown: String): OrderProductDetailsActivity {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val details = OrderScreens.openProduct(order, "Whole Milk")
        OrderScreens.tapText(details, "Pick without scan")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(details).contains(shown) })
        return details
    }
}
