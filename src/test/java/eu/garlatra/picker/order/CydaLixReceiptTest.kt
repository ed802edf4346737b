package eu.garlatra.picker.order

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AlertDialog
import backend.BackendState
import com.google.gson.Gson
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.LocalDate

/** Bundles whose orders are handed over without picking (process types 2 and 3): receipts, bags and delivery. */
@RunWith(RobolectricTestRunner::class)
class CydaLixReceiptTest : BackendTest() {

    /**
     * Runs before each test, because every test here photographs a receipt through FileProvider.
     */
    @Before
    fun forgetPhotoRoots() = OrderScreens.forgetPhotoRoots()

    @Test
    fun eachOrdersReceiptAndBagsLeadToTheNextOrderThenToDelivery() {
        // The pair holds the home screen, which opens every following screen, and the first
        // order's receipt.
        val (home, first) = photographedFirstReceipt()
        OrderScreens.submitBags(first, "2")
        // Handing the receipt's result back to home is what makes the orders page start the next
        // order's receipt.
        AppRunner.returnResult(first, home)

        // The second receipt belongs to 3002, the bundle's other order.
        val second = OrderScreens.follow<CydaLixActivity>(home)
        assertEquals(3002L, second.orderId)
        OrderScreens.photograph(second)
        OrderScreens.submitBags(second, "1")
        AppRunner.returnResult(second, home)

        val delivery = OrderScreens.follow<DeliveryActivity>(home)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("I have arrived") })
        // Each order's bag count reaches the backend as typed: "2" for 3001 and "1" for 3002.
        assertEquals(listOf(2, 1), listOf(3001L, 3002L).map { backend.order(it)["BagCount"].asInt })
        // The bag count leaves the order's stored status (as fetched) alone.
        assertEquals(BackendState.ORDER_PICKING, OrderScreens.database { it.orderDao().loadOrder(3001)!!.OrderStatus })
        // The backend, unlike the local copy checked above, already has 3001 on its way.
        assertEquals(BackendState.ORDER_ON_THE_WAY, backend.order(3001)["OrderStatus"].asInt)

        // Calling the customer from the map, online: the call is reported, and the in-app (voice) call opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // A fresh NetworkCapabilities with NET_CAPABILITY_INTERNET is set on the active network,
        // together with the Bluetooth permission above, so the delivery screen sees the device as
        // online.
        val network = delivery.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        delivery.findViewById<View>(R.id.btnCallConsumerDelivery).performClick()
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent targets VoiceActivity and carries the customer's number under
        // tag_consumer_phone.
        assertEquals(listOf(VoiceActivity::class.java.name, "+353871110001"), listOf(call.component!!.className, call.getStringExtra("tag_consumer_phone")))
        // The call is recorded asynchronously with TypeID 2, whereas the dialed call in
        // ConsumerInfoTest gives TypeID 1.
        assertTrue(AppRunner.waitFor { synchronized(backend.state()) { backend.state().account.calls.any { it.OrderID == 3001L && it.TypeID == 2 } } })
    }

    @Test
    fun anEmptyBagCountShowsTheErrorAndSendsNothing() {
        val receipt = photographedFirstReceipt().second
        // An empty string stands for a bag count field left blank.
        OrderScreens.submitBags(receipt, "")
        AppRunner.idle()

        // The receipt screen stays open, so the home screen is not asked to move on.
        assertFalse(receipt.isFinishing)
        assertTrue(AppRunner.visibleTexts(receipt).contains(receipt.getString(R.string.errimg_noinput)))
        // No AddBags request appears anywhere in the backend's request log.
        assertTrue(backend.requestLog().none { it.contains("AddBags") })
    }

    @Test
    fun aBundleOfThreeHasEachOrderDeliveredBeforeTheRatingOpens() {
        synchronized(backend.state()) {
            val gson = Gson()
            // A Gson round trip copies order 3001 into new objects, so renumbering the copy leaves
            // 3001 unchanged. Each product line gets order id 3003 and an OrderProductID 100
            // higher, so its ids stay distinct from 3001's.
            backend.state().bundle.Orders.add(gson.fromJson(gson.toJson(backend.state().order(3001)), BackendState.Order::class.java).apply {
                OrderID = 3003
                OrderName = "Order 3003"
                for (line in OrderProducts) line.apply { OrderID = 3003; OrderProductID += 100 }
            })
        }
        // This runs after the order is added, because processType sets only the orders already in
        // the bundle.
        processType(3)
        val home = OrderScreens.signInAndStartPicking(backend, 3001)
        var receipt = OrderScreens.openCydaLixReceipt(home, 3001)
        // Each pass finishes the current receipt, and the home screen then opens the receipt of
        // the next order, 3002 and then 3003.
        for (next in listOf(3002L, 3003L)) {
            OrderScreens.photograph(receipt)
            OrderScreens.submitBags(receipt, "1")
            AppRunner.returnResult(receipt, home)
            receipt = OrderScreens.follow(home)
            assertEquals(next, receipt.orderId)
        }
        OrderScreens.photograph(receipt)
        OrderScreens.submitBags(receipt, "1")
        AppRunner.returnResult(receipt, home)

        val delivery = OrderScreens.follow<DeliveryActivity>(home)
        val delivered = ArrayList<Long>()
        // The delivery screen decides the order in which orders are visited, and rerouteId tells
        // which one is current. The test therefore collects the ids and compares them sorted at
        // the end.
        while (delivered.size < 3) {
            assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("I have arrived") })
            // The rating is not asked for while orders are still on their way.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
            OrderScreens.tapText(delivery, "I have arrived")
            assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("Picked products") })
            val orderId = delivery.rerouteId!!
            delivery.supportFragmentManager.fragments.filterIsInstance<DeliveryFragment>().single().binding!!.actionButton.performClick()
            assertTrue(AppRunner.waitFor { backend.order(orderId)["OrderStatus"].asInt == BackendState.ORDER_DELIVERED })
            delivered.add(orderId)
            // A dialog asks before moving to the next order, and its positive button confirms;
            // after the third delivery none is expected.
            if (delivered.size < 3) {
                assertTrue(AppRunner.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                AppRunner.idle()
            }
        }

        assertEquals(listOf(3001L, 3002L, 3003L), delivered.sorted())
        // Only after the third delivery does an activity start, and it must be the rating screen.
        assertTrue(AppRunner.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        OrderScreens.follow<MiraToActivity>(delivery)
    }

    @Test
    fun anAlcoholOrderIsHandedOverOnlyForAnAdultsDateOfBirth() {
        // Removing 3001 leaves 3002 as the bundle's only order, and so its last one.
        synchronized(backend.state()) { backend.state().bundle.Orders.removeIf { it.OrderID == 3001L } }
        processType(2)
        val home = OrderScreens.signInAndStartPicking(backend, 3002)
        val receipt = OrderScreens.openCydaLixReceipt(home, 3002)
        OrderScreens.photograph(receipt)
        // The bags button is pressed with nothing typed, and the screen still closes into
        // delivery.
        receipt.findViewById<View>(R.id.submitBagsButton).performClick()
        AppRunner.returnResult(receipt, home)
        val delivery = OrderScreens.follow<DeliveryActivity>(home)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(delivery).contains("I have arrived") })
        OrderScreens.tapText(delivery, "I have arrived")

        // A birth date exactly 17 years before today.
        pickDateOfBirth(delivery, LocalDate.now().minusYears(17))
        // A minor's date is not taken: nothing is handed over.
        assertEquals(null, delivery.supportFragmentManager.fragments.filterIsInstance<DeliveryFragment>().single().destinationAdapter.dobValue)
        assertTrue(backend.requestLog().none { it.contains("OrderCompleted") })
        // The order stays at its destination, neither completed nor delivered.
        assertEquals(BackendState.ORDER_AT_DESTINATION, backend.order(3002)["OrderStatus"].asInt)

        pickDateOfBirth(delivery, LocalDate.of(1990, 5, 17))
        assertTrue(AppRunner.waitFor { backend.order(3002)["OrderStatus"].asInt == BackendState.ORDER_DELIVERED })
        // The date reaches the backend in year-month-day form, "1990-05-17".
        assertEquals("1990-05-17", synchronized(backend.state()) { backend.state().order(3002).customerDateOfBirth })

        // The bundle's last order opens the rating; skipping it sends none.
        assertTrue(AppRunner.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val rating = OrderScreens.follow<MiraToActivity>(delivery)
        // The back image leaves the rating without sending feedback.
        rating.binding!!.backImage.performClick()
        assertTrue(rating.isFinishing)
        assertTrue(synchronized(backend.state()) { backend.state().account.feedback.isEmpty() })
    }

    /**
     * Sets every order currently in the bundle, so it must be called after any order is added or
     * removed.
     */
    private fun processType(type: Int) = synchronized(backend.state()) {
        for (order in backend.state().bundle.Orders) order.OrderProcessType = type
    }

    /** Hands the bundle over without picking (process type 3) and photographs order 3001's receipt. */
    private fun photographedFirstReceipt(): Pair<MainActivity, CydaLixActivity> {
        processType(3)
        val home = OrderScreens.signInAndStartPicking(backend, 3001)
        val receipt = OrderScreens.openCydaLixReceipt(home, 3001)
        OrderScreens.photograph(receipt)
        return home to receipt
    }

    /** Picks [date] in the destination screen's date-of-birth row, which hands the order over with it. */
    private fun pickDateOfBirth(delivery: DeliveryActivity, date: LocalDate) {
        // The date-of-birth icon shows only once the destination step is on screen, so the test
        // waits for it.
        assertTrue(AppRunner.waitFor { delivery.findViewById<View>(R.id.id_icon_info)?.isShown == true })
        delivery.findViewById<View>(R.id.id_icon_info).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so May (monthValue 5) is passed as 4.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.idle()
    }
}
