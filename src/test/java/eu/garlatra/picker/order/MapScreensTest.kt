/*
 * Opens three map screens and inspects the GoogleMap that each screen's SupportMapFragment hands
 * out: its markers, their titles and icons, the camera and the info window. The store map is
 * reached by tapping the footer row of the orders list. The order map opens through
 * OrderScreens.signInAndOpenMap. The delivery map opens once order 3002, alone in its bundle, has
 * gone through receipt and bags. Each screen fills its map after getMapAsync returns it, so every
 * check on markers or the camera waits first.
 */
package eu.garlatra.picker.order

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.delivery.listeners.DeliveryMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import eu.garlatra.picker.view.activities.orders.map.mapActivity.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three map screens: what each puts on its map (the map stand-in keeps it). */
@RunWith(RobolectricTestRunner::class)
class MapScreensTest : BackendTest() {

    @Before
    fun forgetPhotoRoots() = OrderScreens.forgetPhotoRoots()

    @Test
    fun theStoreMapFromTheOrdersPageShowsTheStoreAndEachOrderByItsLetterAndFitsThemAll() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        val page = home.ordersFragment!!
        val list = page.binding!!.ordersRecyclerView
        // The footer is the last item of the orders page, the row that opens the store map.
        val footer = page.items!!.lastIndex
        list.scrollToPosition(footer)
        AppRunner.idle()
        // Robolectric draws nothing by itself. Measuring and laying the list out at 1080 by 1920
        // makes the RecyclerView bind the scrolled-to row; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(footer)!!.itemView.performClick()
        // AppRunner.follow returns a plain Activity, so the cast checks that the footer opened
        // MapActivity.
        val screen = AppRunner.follow(home) as MapActivity
        val map = mapOf(screen.supportFragmentManager.findFragmentById(R.id.map)!!)

        assertTrue(AppRunner.waitFor { map.markers.size == 3 })
        // Markers come back in the order they were added: the store first, then the two orders.
        val (store, a, b) = map.markers
        assertEquals(listOf(LatLng(53.3347, -6.2653), LatLng(53.3325, -6.2631), LatLng(53.3350, -6.2560)),
            map.markers.map { it.position })
        assertEquals("Garlatra Market Dublin", store.title)
        assertTrue(store.isInfoWindowShown)
        // Orders get letter icons in sequence, so the first order gets A and the second gets B.
        assertTrue(hasIcon(screen, a, R.drawable.ic_order_a) && hasIcon(screen, b, R.drawable.ic_order_b))
        // This negative check shows that hasIcon tells the two letter icons apart rather than
        // matching any bitmap.
        assertFalse(hasIcon(screen, a, R.drawable.ic_order_b))
        // Once loaded, the camera takes in every marker, and the store's info window shows its name.
        assertTrue(AppRunner.waitFor { map.camera?.bounds != null })
        assertTrue(map.markers.all { map.camera!!.bounds!!.contains(it.position) })
        assertEquals("Garlatra Market Dublin", (map.infoWindow as TextView).text.toString())
    }

    @Test
    fun theOrderMapPinsTheStore() {
        val screen = OrderScreens.signInAndOpenMap(backend, 3001)
        val map = mapOf(screen.supportFragmentManager.findFragmentById(R.id.map)!!)

        assertTrue(AppRunner.waitFor { map.markers.isNotEmpty() })
        val store = map.markers.single()
        assertEquals(LatLng(53.3347, -6.2653), store.position)
        assertEquals("Garlatra Market Dublin", store.title)
        // With a single marker, the camera centres on the store instead of fitting bounds.
        assertEquals(store.position, map.camera!!.target)
    }

    @Test
    fun theDeliveryMapMarksTheCustomerAtTheOrdersCoordinates() {
        val delivery = deliveringOrder3002()
        // The delivery map fragment is added after the delivery screen starts, and its map
        // fragment is added later still inside it, hence the two waits.
        assertTrue(AppRunner.waitFor { delivery.supportFragmentManager.fragments.any { it is DeliveryMapFragment } })
        val fragment = delivery.supportFragmentManager.fragments.filterIsInstance<DeliveryMapFragment>().single()
        assertTrue(AppRunner.waitFor { fragment.childFragmentManager.findFragmentById(R.id.mapView) != null })
        val map = mapOf(fragment.childFragmentManager.findFragmentById(R.id.mapView)!!)

        assertTrue(AppRunner.waitFor { map.markers.isNotEmpty() })
        // These are order 3002's coordinates, the same as the second order marker on the store
        // map.
        val customer = LatLng(53.3350, -6.2560)
        assertEquals(customer, map.markers.single().position)
        assertEquals(customer, map.camera!!.target)
    }

    @Test
    fun theDeliveryMapsCallButtonShowsTheCustomersName() {
        val delivery = deliveringOrder3002()

        // The order's details are bound once its address shows.
        assertTrue(AppRunner.waitFor { delivery.findViewById<TextView>(R.id.tvryConsumerAddressDelivery)?.text?.isNotEmpty() == true })
        assertEquals("Niamh Kelly", delivery.findViewById<TextView>(R.id.btnCallConsumerDelivery).text.toString())
    }

    /** The delivery screen of order 3002, a delivery order, once it is picked, photographed and bagged. */
    private fun deliveringOrder3002(): DeliveryActivity {
        // Dropping 3001 and setting process type 2 makes 3002 the bundle's only order and a
        // delivery order.
        synchronized(backend.state()) {
            backend.state().bundle.Orders.removeIf { it.OrderID == 3001L }
            for (order in backend.state().bundle.Orders) order.OrderProcessType = 2
        }
        val home = OrderScreens.signInAndStartPicking(backend, 3002)
        val receipt = OrderScreens.openCydaLixReceipt(home, 3002)
        OrderScreens.photograph(receipt)
        OrderScreens.submitBags(receipt, "1")
        AppRunner.returnResult(receipt, home)
        return OrderScreens.follow<DeliveryActivity>(home)
    }

    /** The map that [fragment] (the screen's SupportMapFragment) hands out. */
    private fun mapOf(fragment: Fragment): GoogleMap {
        // The getMapAsync callback may arrive after the call returns, so it stores the map in a
        // local variable that is then polled.
        var map: GoogleMap? = null
        (fragment as SupportMapFragment).getMapAsync { map = it }
        assertTrue(AppRunner.waitFor { map != null })
        return map!!
    }

    /** Whether [marker] shows the drawable [id], as scaled for a marker. */
    private fun hasIcon(context: Activity, marker: Marker, id: Int): Boolean {
        val icon = marker.icon.bitmap
        val image = (context.getDrawable(id) as BitmapDrawable).bitmap
        // The drawable is scaled to the icon's exact size without filtering, so sameAs, which
        // compares pixels, matches when the marker was made from that drawable the same way.
        return icon.sameAs(Bitmap.createScaledBitmap(image, icon.width, icon.height, false))
    }
}
