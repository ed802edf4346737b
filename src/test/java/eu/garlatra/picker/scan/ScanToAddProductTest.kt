/*
 * Opens order 3001, taps the shopping list's screen button to reach the add-product screen, and
 * waits for its barcode scan fragment. It then feeds a code through Camera.show. The search must
 * find exactly one product by name, and the backend must have been asked with isScanned=true.
 */
package eu.garlatra.picker.scan

import android.view.View
import com.belritra.datacapture.core.source.Camera
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.order.OrderScreens
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a product from the order screen, from sign-in: the camera's code finds the product. */
@RunWith(RobolectricTestRunner::class)
class ScanToAddProductTest : BackendTest() {

    @Test
    fun aScannedCodeFindsItsProduct() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        order.shoppingListFragment.binding!!.orderScreenButton.performClick()
        val add = OrderScreens.follow<AddProductActivity>(order)
        assertTrue(AppRunner.waitFor { add.currentFragment is app.scan.BarcodeScanFragment })

        Camera.show("5391234500028")

        // The product list fills only after the search reply arrives, so it is waited for.
        assertTrue(AppRunner.waitFor { add.products.isNotEmpty() })
        assertEquals(listOf("Low Fat Milk 1L"), add.products.map { it.name })
        assertTrue(backend.requestLog().any { it.contains("PickerSearch") && it.contains("isScanned=true") })
    }
}
