package eu.garlatra.picker.order

import android.view.View
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The barcode-card scan screen that follows the picking: a card's status reaches the server and the database. */
@RunWith(RobolectricTestRunner::class)
class CardScanTest : BackendTest() {

    /** Picks order 3001 whole and returns the card scan screen once it shows the order's one card. */
    private fun openCardScan(): DunnesBarcodeScanActivity {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        OrderScreens.pickEverything(order)
        assertTrue(AppRunner.waitFor { backend.bundle()["Status"].asInt == 9 })
        AppRunner.follow(order)
        val scan = OrderScreens.latest<DunnesBarcodeScanActivity>()
        assertTrue(AppRunner.waitFor { scan.viewBinding!!.carousel.childCount == 1 })
        assertTrue(AppRunner.visibleTexts(scan).contains(scan.getString(R.string.scan_barcode)))
        return scan
    }

    private fun confirm(scan: DunnesBarcodeScanActivity) = OrderScreens.tapText(scan, scan.getString(R.string.barcode_card_confirm))

    private fun savedStatus() = OrderScreens.database { it.orderDao().loadOrder(3001).BarcodeCards!!.single().ScanStatus }

    @Test
    fun confirmingACardSavesItsStatus() {
        val scan = openCardScan()

        confirm(scan)

        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(scan).contains(scan.getString(R.string.processing)) })
        assertEquals(1, backend.order(3001)["BarcodeCards"].asJsonArray[0].asJsonObject["ScanStatus"].asInt)
        assertEquals(1, savedStatus())
        assertTrue(AppRunner.visibleTexts(scan).contains(scan.getString(R.string.back_to_order_details)))
    }

    @Test
    fun aRefusedChangeKeepsTheCardPendingAndShowsTheError() {
        val scan = openCardScan()
        synchronized(backend.state()) { backend.state().order(3001).BarcodeCards.clear() }

        confirm(scan)

        assertTrue(AppRunner.waitFor { scan.findViewById<View>(R.id.snackbarTextView) != null })
        assertTrue(AppRunner.visibleTexts(scan).any { it.contains("not found in order 3001") })
        assertEquals(0, savedStatus())
        assertFalse(AppRunner.visibleTexts(scan).contains(scan.getString(R.string.processing)))
    }
}
