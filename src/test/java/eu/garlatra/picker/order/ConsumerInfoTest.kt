/*
 * Checks the customer side of the order screen, each test starting from
 * OrderScreens.signInAndOpenOrder, which returns the order screen once its products have loaded.
 * The toolbar's second view opens the customer details with the order ids and bundle id passed on.
 * The Call button dials and records a call in the backend. Orders checked for merging share one
 * shopping list. The backend state is changed and read only inside synchronized(backend.state()).
 */
package eu.garlatra.picker.order

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import android.view.View
import android.widget.ImageView
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.consumerinfo.ConsumerInfoActivity
import eu.garlatra.picker.view.customVews.CustomToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The customer's side of the order screen: their details from the toolbar, a call, merged orders. */
@RunWith(RobolectricTestRunner::class)
class ConsumerInfoTest : BackendTest() {

    @Test
    fun theToolbarOpensTheCustomersDetails() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)

        ((order.binding!!.toolbar as CustomToolbar).binding!!.secondView as View).performClick()
        val info = OrderScreens.follow<ConsumerInfoActivity>(order)

        // The details screen gets the order ids as a serialized list under tag_order_ids, so a
        // single order gives a one-element list.
        assertEquals(listOf(3001L), info.intent.getSerializableExtra("tag_order_ids"))
        // 9001 is the bundle that signInAndOpenMap accepts before signing in.
        assertEquals(9001L, info.bundleId)
        // The phone number shows only after the details load, so it is polled; once it is there,
        // the other texts are read in one pass.
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(info).contains("+353871110001") })
        val texts = AppRunner.visibleTexts(info)
        assertTrue(texts.containsAll(listOf(info.getString(R.string.delivery_preference_enabled), "9900 0000 0071 1")))
        // The carousel's first child is the page holding the barcode image, which counts as drawn
        // once its ImageView holds a BitmapDrawable.
        val barcode = info.findViewById<ImageCarousel>(R.id.consumerCarousel).getChildAt(0)
        assertTrue(AppRunner.waitFor { barcode.findViewById<ImageView>(R.id.items_list_image).drawable is BitmapDrawable })
    }

    @Test
    fun callingTheCustomerRecordsTheCallAndDials() {
        // These flags are set before signing in, so every screen opened afterwards sees them;
        // under these settings the call button dials directly with ACTION_CALL.
        synchronized(backend.state()) {
            backend.state().account.user.ShowConversation = false
            backend.state().account.user.TwilioIsActive = false
        }
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)

        // Index 1 selects the second bottom tab before the call button is tapped.
        order.clickBottomNavItem(1)
        order.findViewById<View>(R.id.call_button).performClick()
        AppRunner.idle()

        // nextStartedActivity removes the intent from the queue it reads, so the dial intent can
        // be read only once.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:+353871110001", dial.data.toString())
        // The call is reported to the backend asynchronously, so the test waits until exactly one
        // is recorded.
        assertTrue(AppRunner.waitFor { synchronized(backend.state()) { backend.state().account.calls.size == 1 } })
        val call = synchronized(backend.state()) { backend.state().account.calls[0] }
        // OrderID, CallFrom and TypeID are widened to Long so that one list comparison checks all
        // three.
        assertEquals(listOf(3001L, 3L, 1L), listOf(call.OrderID, call.CallFrom.toLong(), call.TypeID.toLong()))
    }

    @Test
    fun mergedOrdersShareOneShoppingList() {
        // The merged list includes the opened order 3001 itself as well as 3002.
        val order = OrderScreens.signInAndOpenOrder(backend, 3001, merged = listOf(3001L, 3002L))

        assertEquals(listOf("Shopping 6", "Priority 0", "Update 0"), OrderScreens.tabTitles(order))
        val shopping = order.shoppingListFragment.orderItems.flatMap { OrderScreens.describe(it) }
        assertTrue(shopping.containsAll(listOf("Whole Milk 1L", "Irish Cheddar 200g", "Red Wine 750ml")))
        assertTrue(order.isMultiOrderMerge)
    }
}
