/*
 * Tests the scan step of a product's details screen. A code fed through Camera.show must match the
 * line, after which a quantity and Done send the pick. scanAndEnter drives that flow. pickByScan
 * also waits for the details screen to close into the order screen with the Update tab at 1. The
 * tests then check the barcode the backend recorded, the mismatch text for a wrong code, a refused
 * quantity, and scanning after a pause and resume.
 */
package eu.garlatra.picker.scan

import android.app.Activity
import androidx.test.platform.app.InstrumentationRegistry
import com.belritra.datacapture.core.source.Camera
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.order.OrderScreens
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The product details screen, from sign-in: the camera's code verifies the pick. */
@RunWith(RobolectricTestRunner::class)
class ScanToPickTest : BackendTest() {

    @Test
    fun scanningTheProductsBarcodePicksItAndAnotherCodeIsRefused() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val milk = OrderScreens.openProduct(order, "Whole Milk")

        pickByScan(order, milk, "5391234500011", "2")
        // The backend keeps the scanned code as the pick's barcode.
        assertEquals("5391234500011", backend.picks().single().Barcode)

        // The next product's screen scans again; the milk's code is not the bread's.
        val bread = OrderScreens.openProduct(order, "Sourdough")
        // Shown while the bread's screen is open, the milk's code must bring the mismatch text and
        // leave the backend at one pick.
        Camera.show("5391234500011")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(bread).contains(bread.getString(R.string.barcode_mismatch)) })
        assertEquals(1, backend.picks().size)
    }

    @Test
    fun aWeighedLabelPicksItsLooseLine() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val bananas = OrderScreens.openProduct(order, "Loose Bananas")

        // The label's first seven digits are the product's (2000000000015); the rest carry the weight.
        pickByScan(order, bananas, "2000000004207", "1")
        // The whole label, weight digits included, is stored as the pick's barcode.
        assertEquals("2000000004207", backend.picks().single().Barcode)
    }

    @Test
    fun aProductWithoutAPickedFlagOpensItsScanStep() {
        // With the picked flag cleared before sign-in, opening the line must show the
        // app.orderdetails2 details fragment without any scan.
        synchronized(backend.state()) {
            backend.state().bundle.Orders.first { it.OrderID == 3001L }.OrderProducts.first { it.ID == 1001L }.IsPicked = null
        }
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val milk = OrderScreens.openProduct(order, "Whole Milk")

        assertTrue(AppRunner.waitFor { milk.supportFragmentManager.fragments.any { it is app.orderdetails2.OrderProductDetailsFragment } })
    }

    @Test
    fun aQuantityTooLongForANumberAsksForAValidOneAndPicksNothing() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val milk = OrderScreens.openProduct(order, "Whole Milk")

        // Eleven nines are beyond the Int maximum of 2147483647. The step must ask for a valid
        // quantity and send no pick.
        scanAndEnter(milk, "5391234500011", "99999999999")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(milk).contains(milk.getString(R.string.quantity_enter_valid)) })
        assertTrue(backend.picks().isEmpty())
    }

    @Test
    fun theScreenStillReadsCodesAfterAPauseAndResume() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val milk = OrderScreens.openProduct(order, "Whole Milk")

        // As when another app comes over the screen and goes again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(milk)
        // Activity.performResume is not public, so reflection calls it. Together with the pause
        // above, this puts the screen through a pause and a resume before the scan.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, milk, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "test"))
        pickByScan(order, milk, "5391234500011", "2")
    }

    /** The camera sees [code], which verifies the product; [quantity] is picked and the screen closes into the order. */
    private fun pickByScan(order: OrderActivity, product: OrderProductDetailsActivity, code: String, quantity: String) {
        scanAndEnter(product, code, quantity)
        OrderScreens.closeInto(product, order) { OrderScreens.tabTitles(order)[2] == "Update 1" }
    }

    /** The camera sees [code], which verifies the product; [quantity] is entered in the quantity step, then Done. */
    private fun scanAndEnter(product: OrderProductDetailsActivity, code: String, quantity: String) {
        Camera.show(code)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(product).contains(product.getString(R.string.done)) })
        // The quantity step is the single app.dispatch3 fragment on the screen, and its binding's
        // field fourth takes the quantity text.
        val step = product.supportFragmentManager.fragments.filterIsInstance<app.dispatch3.OrderProductDetailsFragment>().single()
        (step.binding!!.fourth as android.widget.EditText).setText(quantity)
        OrderScreens.tapText(product, product.getString(R.string.done))
    }
}
