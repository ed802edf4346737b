package eu.garlatra.picker.order

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.support.v4.media.session.SessionStore
import backend.BackendState
import com.belritra.datacapture.core.source.Camera
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import order.delivery.ui.DeliveryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Completing an order, from sign-in through picking, the receipt and the delivery screens. */
@RunWith(RobolectricTestRunner::class)
class CompleteOrderTest : BackendTest() {

    @Before
    fun forgetPhotoRoots() = OrderScreens.forgetPhotoRoots()

    @Test
    fun deliveringThePickedOrderCompletesItAndReturnsToTheOrdersPage() {
        val order = pickEverything()
        val delivery = arriveAtTheCustomer(order)

        assertEquals(listOf("2200880001007"), synchronized(backend.state()) { backend.state().order(3001).receiptBarcodes.toList() })
        tapDeliver(delivery)
        confirmDelivered()
        // The bundle's other order is next on the map; leaving it there opens the rating.
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("Niamh's order") })
        delivery.onBackPressedDispatcher.onBackPressed()
        val home = rateAndReturnHome(OrderScreens.follow(delivery), delivery, order)

        assertEquals(BackendState.ORDER_DELIVERED, backend.order(3001)["OrderStatus"].asInt)
        assertEquals(5, synchronized(backend.state()) { backend.state().account.feedback.single().Rate })
        assertTrue(OrderScreens.database { it.orderDao().loadOrder(3001)!!.PaymentCompleted } == true)
        assertTrue(AppRunner.waitFor {
            home.ordersFragment!!.orderBundle!!.orders.first { it.orderID == 3001L }.orderStatus == BackendState.ORDER_DELIVERED
        })
    }

    @Test
    fun aRefusedCompletionKeepsTheOrderUnpaidAndTheScreenOpen() {
        val delivery = arriveAtTheCustomer(pickEverything())
        synchronized(backend.state()) { backend.state().order(3001).OrderStatus = BackendState.ORDER_DECLINED }

        tapDeliver(delivery)
        assertTrue(AppRunner.waitFor { backend.requestLog().any { it.contains("OrderCompleted -> 400") } })
        AppRunner.waitFor(1000) { false }

        assertFalse(delivery.isFinishing)
        assertFalse(OrderScreens.created.any { it is MiraToActivity })
        assertFalse(OrderScreens.database { it.orderDao().loadOrder(3001)!!.PaymentCompleted } == true)
    }

    @Test
    fun aReceiptPhotoOpensZoomedAndIsDeleted() {
        val order = pickEverything()
        // A session stored without its expiry: the photo's upload refreshes the token first.
        SessionStore.sharedPreferences.edit().remove("pref_access_token_expiration_date").commit()
        val receipt = photographReceipt(order)
        val url = receipt.receiptUrls.single().url

        receipt.findViewById<View>(R.id.img_container).performClick()
        assertEquals(url, OrderScreens.follow<ZoomImageActivity>(receipt).imageUrl)
        receipt.findViewById<View>(R.id.upload_txt).performClick()

        assertTrue(AppRunner.waitFor { receipt.receiptUrls.isEmpty() && receipt.findViewById<View>(R.id.img_container) == null })
        assertEquals(0, backend.order(3001)["Receipts"].asJsonArray.size())
        assertTrue(OrderScreens.database { it.orderDao().loadOrder(3001)!!.Receipts }.isNullOrEmpty())
    }

    @Test
    fun deliveringTwoMergedOrdersCompletesBothBeforeTheRating() {
        // A store without receipt barcodes: the first receipt screen asks for the other order's receipt next.
        synchronized(backend.state()) { for (id in listOf(3001L, 3002L)) backend.state().order(id).ReceiptBarcodeUploaded = null }
        val order = pickEverything(merged = true)
        val delivery = arriveAtTheCustomer(order, receipts = listOf("Sign and finish", "Finalize order"), receiptBarcode = null)

        tapDeliver(delivery)
        confirmDelivered()
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).containsAll(listOf("Niamh's order", "I have arrived")) })
        assertFalse(OrderScreens.created.any { it is MiraToActivity })
        arrive(delivery, 3002)
        tapDeliver(delivery)
        assertTrue(AppRunner.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val home = rateAndReturnHome(OrderScreens.follow(delivery), delivery, order, tag = "Items were out of stock", comment = "No cheddar left")

        assertEquals(BackendState.ORDER_DELIVERED, backend.order(3002)["OrderStatus"].asInt)
        assertEquals(BackendState.ORDER_DELIVERED, backend.order(3001)["OrderStatus"].asInt)
        for (id in listOf(3001L, 3002L)) assertTrue(OrderScreens.database { it.orderDao().loadOrder(id)!!.PaymentCompleted } == true)
        val rating = synchronized(backend.state()) { backend.state().account.feedback.single() }
        assertEquals(listOf(5, 2), listOf(rating.Rate, rating.IssueTypes.single()))
        assertEquals("No cheddar left", rating.IssueText)
        // With both delivered the bundle is done, and the orders page no longer shows it.
        assertEquals(BackendState.BUNDLE_COMPLETED, backend.bundle()["Status"].asInt)
        assertTrue(AppRunner.waitFor { home.ordersFragment!!.orderBundle == null })
    }

    @Test
    fun aMergedOrdersReceiptPhotoIsTakenAfterItsLetterIsConfirmed() {
        // Both merged orders picked, their requests seen and no card to scan: the picked tab offers the receipt photo.
        synchronized(backend.state()) {
            for (id in listOf(3001L, 3002L)) backend.state().order(id).apply {
                ShowBarcodeCards = false
                SpecialRequestIsSeen = true
                for (line in OrderProducts) line.IsPicked = true
            }
        }
        val order = OrderScreens.signInAndOpenOrder(backend, 3001, merged = listOf(3001L, 3002L))
        assertTrue(AppRunner.waitFor { order.clickBottomNavItem(2); "Receipt photo" in AppRunner.visibleTexts(order) })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue

        OrderScreens.tapText(order, "Receipt photo")
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
        assertTrue(dialog?.isShowing == true)
        assertTrue(OrderScreens.texts(dialog!!.window!!.decorView).first().startsWith("Take the receipt photo for order "))
        assertEquals(null, app.peekNextStartedActivity())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.idle()

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.nextStartedActivity.action)
    }

    @Test
    fun aCameraResultWithoutAStoredPhotoPathLeavesTheReceiptScreenWithoutLoading() {
        val order = pickEverything()
        val (receipt, camera) = openReceiptCamera(order)
        // The screen was recreated while the camera was open, so it no longer knows where the photo went.
        receipt.imageUri = null
        shadowOf(receipt).receiveResult(camera, Activity.RESULT_OK, null)
        AppRunner.idle()

        assertFalse(receipt.mProgressBar.isShowing)
        assertTrue(receipt.receiptUrls.isEmpty())
    }

    /**
     * Opens order 3001 ([merged] with 3002), reads its special request, picks the products and leaves the card
     * scan that opens.
     */
    private fun pickEverything(merged: Boolean = false): OrderActivity {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001, merged = if (merged) listOf(3001L, 3002L) else emptyList())
        OrderScreens.pickEverything(order, if (merged) listOf("Irish Cheddar" to 1, "Red Wine" to 2) else emptyList())
        val scan = OrderScreens.follow<DunnesBarcodeScanActivity>(order)
        scan.onBackPressedDispatcher.onBackPressed()
        AppRunner.returnResult(scan, order)
        return order
    }

    /**
     * From the picked tab's "Scan receipt", once per confirm button of [receipts]: photographs the receipt, enters
     * its amount and confirms; the last confirms the delivery, which first scans the [receiptBarcode] where the order
     * asks for one, then opens the delivery map; there "I have arrived" opens the destination screen.
     */
    private fun arriveAtTheCustomer(
        order: OrderActivity, receipts: List<String> = listOf("Take a photo and confirm delivery"),
        receiptBarcode: String? = "2200880001007"
    ): DeliveryActivity {
        for (confirm in receipts) {
            // After the first, the order screen reloads with the order whose receipt is missing.
            val receipt = photographReceipt(order)
            AppRunner.type(receipt.binding!!.receiptAmountInput!!, "7.13")
            // Only an order that includes a bag offers the bag choice.
            if ("With bag" in AppRunner.visibleTexts(receipt)) OrderScreens.tapText(receipt, "With bag")
            OrderScreens.tapText(receipt, confirm)
            AppRunner.returnResult(receipt, order)
        }
        val delivery = OrderScreens.follow<DeliveryActivity>(order)
        if (receiptBarcode != null) {
            assertTrue(AppRunner.waitFor { delivery.helper?.isResumed == true })
            Camera.show(receiptBarcode)
            assertTrue(AppRunner.waitFor { "Done" in AppRunner.visibleTexts(delivery) })
            OrderScreens.tapText(delivery, "Done")
            assertTrue(AppRunner.waitFor { backend.order(3001)["ReceiptBarcodeUploaded"].asBoolean })
        }
        arrive(delivery, 3001)
        return delivery
    }

    /** Opens the receipt screen from the picked tab's "Scan receipt" and photographs the receipt. */
    /** Opens [order]'s receipt screen and its camera: the screen and the camera's intent. */
    private fun openReceiptCamera(order: OrderActivity): Pair<ReceiptActivity, Intent> {
        assertTrue(AppRunner.waitFor { order.clickBottomNavItem(2); "Scan receipt" in AppRunner.visibleTexts(order) })
        OrderScreens.tapText(order, "Scan receipt")
        val receipt = OrderScreens.follow<ReceiptActivity>(order)
        OrderScreens.tapText(receipt, "Take a photo of the receipt")
        val camera = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return receipt to camera
    }

    private fun photographReceipt(order: OrderActivity): ReceiptActivity {
        val (receipt, camera) = openReceiptCamera(order)
        OrderScreens.writePhoto(receipt.imageUri!!)
        shadowOf(receipt).receiveResult(camera, Activity.RESULT_OK, null)
        assertTrue(AppRunner.waitFor { receipt.receiptUrls.isNotEmpty() })
        return receipt
    }

    /** Taps the map's "I have arrived" for [orderId], which opens its destination screen. */
    private fun arrive(delivery: DeliveryActivity, orderId: Long) {
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("I have arrived") })
        OrderScreens.tapText(delivery, "I have arrived")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("Picked products") })
        assertEquals(BackendState.ORDER_AT_DESTINATION, backend.order(orderId)["OrderStatus"].asInt)
    }

    /** Confirms the "Order delivered" dialog that follows a delivery while other orders remain. */
    private fun confirmDelivered() {
        assertTrue(AppRunner.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Order delivered", OrderScreens.texts(dialog.window!!.decorView).first())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Gives five stars, with the reason [tag] and its [comment] if given, and sends them; the results go back through
     * the delivery and order screens to the home.
     */
    private fun rateAndReturnHome(rating: MiraToActivity, delivery: DeliveryActivity, order: OrderActivity,
                                  tag: String? = null, comment: String? = null): MainActivity {
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(rating).contains("Store was busy") })
        rating.findViewById<View>(R.id.iv_star_5).performClick()
        if (tag != null) {
            OrderScreens.tapText(rating, tag)
            AppRunner.type(rating.binding!!.commentInput, comment!!)
        }
        OrderScreens.tapText(rating, "Send")
        AppRunner.returnResult(rating, delivery)
        AppRunner.returnResult(delivery, order)
        val home = OrderScreens.latest<MainActivity>()
        AppRunner.returnResult(order, home)
        return home
    }

    private fun tapDeliver(delivery: DeliveryActivity) {
        val destination = delivery.supportFragmentManager.fragments.filterIsInstance<DeliveryFragment>().single()
        (destination.binding!!.actionButton as View).performClick()
    }
}
