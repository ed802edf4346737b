/*
 * Drives the card scan step that follows picking order 3001, which has a single card. Each test
 * signs in, picks everything and waits until the backend marks the order picked before opening the
 * scan screen. The first test confirms the card and checks the status on the server and in the
 * local database. The second makes the backend refuse the confirmation. The third runs the camera
 * scanner on a drawn Code 128 frame and passes its result back through the scan and order screens.
 */
package eu.garlatra.picker.order

import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import backend.BackendState
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.BarcodeScannerActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/** The barcode-card scan screen that follows the picking: a card's status reaches the server and the database. */
@RunWith(RobolectricTestRunner::class)
class CardScanTest : BackendTest() {

    /** Picks order 3001 whole and returns the card scan screen once it shows the order's one card. */
    private fun openCardScan(): DunnesBarcodeScanActivity {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        OrderScreens.pickEverything(order)
        // The next screen is followed only after the backend reports the order picked; a false
        // waitFor fails the test here.
        assertTrue(AppRunner.waitFor { backend.order(3001)["OrderStatus"].asInt == BackendState.ORDER_PICKED })
        AppRunner.follow(order)
        val scan = OrderScreens.latest<DunnesBarcodeScanActivity>()
        // The carousel holds one view per card, and order 3001 is expected to have exactly one.
        assertTrue(AppRunner.waitFor { scan.viewBinding!!.carousel.childCount == 1 })
        assertTrue(AppRunner.visibleTexts(scan).contains(scan.getString(R.string.scan_barcode)))
        return scan
    }

    private fun confirm(scan: DunnesBarcodeScanActivity) = OrderScreens.tapText(scan, scan.getString(R.string.barcode_card_confirm))

    /**
     * single() throws unless the stored order has exactly one card, so the status read is that
     * card's.
     */
    private fun savedStatus() = OrderScreens.database { it.orderDao().loadOrder(3001).BarcodeCards!!.single().ScanStatus }

    @Test
    fun confirmingACardSavesItsStatus() {
        val scan = openCardScan()

        confirm(scan)

        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(scan).contains(scan.getString(R.string.processing)) })
        // After confirming, status 1 must be on the server and in the database; the refusal test
        // expects 0 to stay.
        assertEquals(1, backend.order(3001)["BarcodeCards"].asJsonArray[0].asJsonObject["ScanStatus"].asInt)
        assertEquals(1, savedStatus())
        assertTrue(AppRunner.visibleTexts(scan).contains(scan.getString(R.string.back_to_order_details)))
    }

    @Test
    fun aRefusedChangeKeepsTheCardPendingAndShowsTheError() {
        val scan = openCardScan()
        // With the order's cards removed on the backend, the confirm request names a card the
        // order no longer has, so it is refused.
        synchronized(backend.state()) { backend.state().order(3001).BarcodeCards.clear() }

        confirm(scan)

        assertTrue(AppRunner.waitFor { scan.findViewById<View>(R.id.snackbarTextView) != null })
        assertTrue(AppRunner.visibleTexts(scan).any { it.contains("not found in order 3001") })
        assertEquals(0, savedStatus())
        assertFalse(AppRunner.visibleTexts(scan).contains(scan.getString(R.string.processing)))
    }

    @Test
    fun aScannedCardClosesTheScreensWithItsCodeAndLeavesNoLoading() {
        val scan = openCardScan()
        confirm(scan)
        assertTrue(AppRunner.waitFor { scan.viewBinding!!.btnStart.isEnabled })
        // Registering camera 0 and granting the permission lets the scanner open a camera without
        // a prompt.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)

        scan.viewBinding!!.btnStart.performClick()
        val scanner = AppRunner.follow(scan) as BarcodeScannerActivity
        showToCamera(scanner, "9900000000711")

        AppRunner.returnResult(scanner, scan)
        assertEquals("9900000000711", shadowOf(scanner).resultIntent.getStringExtra("SCAN_RESULT"))
        val order = OrderScreens.latest<OrderActivity>()
        AppRunner.returnResult(scan, order)
        // Passing the scan screen's result on to the order screen must leave its progress dialog
        // hidden.
        assertFalse(order.mProgressBar.isShowing)
    }

    /** The camera, a device Robolectric lacks, is played here: its surface appears and it sees [code]. */
    private fun showToCamera(scanner: BarcodeScannerActivity, code: String) {
        val view = scanner.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        val surface = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<SurfaceView>().single()
        // cameraManager is private in CameraInstance, so reflection reaches the manager that holds
        // the opened Camera.
        val manager = CameraInstance::class.java.getDeclaredField("cameraManager").apply { isAccessible = true }
            .get(view.cameraInstance) as CameraManager
        // The surface follows the view's layout, which waits for the camera's preview size.
        assertTrue(AppRunner.waitFor {
            // Each poll re-announces the surface at its current size, because that size is final
            // only after layout; polling ends once the shadow camera is previewing.
            shadowOf(surface).fakeSurfaceHolder.emitSurfaceChanged(0, surface.width, surface.height)
            manager.camera?.let { shadowOf(it).isPreviewing } == true
        })
        val camera = shadowOf(manager.camera)
        val size = manager.camera.parameters.previewSize
        // The bars take three fifths of the shorter side and a third of that in height: on a
        // 640×480 preview, 288 by 96 before the writer's own sizing.
        val side = minOf(size.width, size.height) * 3 / 5
        val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, side, side / 3)
        // An NV21 frame has a width×height luminance plane followed by half as many chroma bytes.
        // Every byte starts at 128, so only luminance carries the picture.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        val left = (size.width - bars.width) / 2
        val top = (size.height - bars.height) / 2
        for (y in 0 until size.height) for (x in 0 until size.width) {
            val black = x - left in 0 until bars.width && y - top in 0 until bars.height && bars[x - left, y - top]
            // Only the luminance plane is written: bar pixels are 0 and all others 255, with the
            // code centred by left and top.
            frame[y * size.width + x] = if (black) 0 else 255.toByte()
        }
        assertTrue(AppRunner.waitFor {
            // Frames are fed until the scanner decodes one and finishes. runCatching swallows a
            // failure on any single delivery so polling continues.
            runCatching { camera.invokePreviewCallback(frame) }
            scanner.isFinishing
        })
    }
}
