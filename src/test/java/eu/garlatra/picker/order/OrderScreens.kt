package eu.garlatra.picker.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.map.orderMap.OrderMapActivity
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.view.activities.orders.consumerRequest.ConsumerRequestActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import app.ui.layouts.bottomNavigation
import app.module.AppModule
import eu.garlatra.data.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reaching the order screen from sign-in, and finding what it shows. */
object OrderScreens {
    /** Every activity the app created since the order was opened (from sign-in on), oldest first. */
    var created: List<Activity> = emptyList()

    /**
     * Signs in with the seed account, its bundle accepted, and opens [orderId] from the orders page
     * (BundleFragment.openOrderDetails, as its order row does): the accepted bundle first opens the map.
     */
    fun signInAndOpenMap(backend: BackendStandIn, orderId: Long): OrderMapActivity {
        synchronized(backend.state()) { backend.state().acceptBundle(9001) }
        val app = RuntimeEnvironment.getApplication()
        created = AppRunner.recordCreatedActivities()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        assertTrue(AppRunner.waitFor { home.ordersFragment?.orderBundle != null })
        val page = home.ordersFragment!!
        page.openOrderDetails(page.orderBundle!!.orders.first { it.orderID == orderId })
        return follow(home)
    }

    /**
     * Opens the map as [signInAndOpenMap] does; its "Start picking" (result 1001) starts the picking, and the page
     * then opens the order, with the orders [merged] checked for merging on the page.
     */
    fun signInAndOpenOrder(backend: BackendStandIn, orderId: Long, merged: List<Long> = emptyList()): OrderActivity {
        val home = signInAndStartPicking(backend, orderId)
        val page = home.ordersFragment!!
        for (order in page.items!!) if (order is Order && order.orderID in merged) order.checkedForMerge = true
        page.openOrderDetails(page.orderBundle!!.orders.first { it.orderID == orderId })
        AppRunner.follow(home)
        val order = latest<OrderActivity>()
        assertTrue(AppRunner.waitFor { order.allOrderProducts.isNotEmpty() })
        return order
    }

    /** Opens the map as [signInAndOpenMap] does and starts the picking there; returns the home screen. */
    fun signInAndStartPicking(backend: BackendStandIn, orderId: Long): MainActivity {
        val map = signInAndOpenMap(backend, orderId)
        val home = latest<MainActivity>()
        map.findViewById<View>(R.id.order_map_first_button).performClick()
        AppRunner.returnResult(map, home)
        assertTrue(AppRunner.waitFor { home.ordersFragment!!.orderBundle?.status == 8 })
        return home
    }

    /** FileProvider keeps the photo roots it first read, but Robolectric gives each test its own files directory. */
    fun forgetPhotoRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Writes a small JPEG where the camera app would, at [path]. */
    fun writePhoto(path: String) {
        File(path).outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    inline fun <reified T : Activity> latest(): T =
        created.lastOrNull { it is T } as T? ?: throw AssertionError("No ${T::class.simpleName} among " + created.map { it.javaClass.simpleName })

    /** Starts the activities the app asked for and returns the newest one of type [T]. */
    inline fun <reified T : Activity> follow(from: Activity): T {
        AppRunner.follow(from)
        return latest()
    }

    /** Texts inside [view], in layout order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Scrolls [list] to the row showing [text] and taps it. */
    fun tapRow(list: RecyclerView, text: String) {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppRunner.idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (texts(row).any { it.contains(text) }) {
                row.performClick()
                AppRunner.idle()
                return
            }
        }
        throw AssertionError("No row shows $text")
    }

    /** Taps the shown view whose text is [text]. */
    fun tapText(activity: Activity, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text?.toString() == text) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(activity.window.decorView) ?: throw AssertionError("Nothing shows $text")
        view.performClick()
        AppRunner.idle()
    }

    /** The titles of the order screen's three tabs: shopping, priority, update. */
    fun tabTitles(order: OrderActivity): List<String> {
        val menu = order.binding!!.bottomNavigation.menu
        return (0 until 3).map { menu.getItem(it).title.toString() }
    }

    /** Opens the product shown as [name] in the shopping list; returns its details screen. */
    fun openProduct(order: OrderActivity, name: String): OrderProductDetailsActivity {
        tapRow(order.shoppingListFragment.binding!!.verticalList as RecyclerView, name)
        val details = follow<OrderProductDetailsActivity>(order)
        assertTrue(AppRunner.waitFor { details.supportFragmentManager.fragments.isNotEmpty() })
        return details
    }

    /** Waits until [details] has closed, then hands its result to the order screen and waits for the reload. */
    fun closeInto(details: OrderProductDetailsActivity, order: OrderActivity, reloaded: () -> Boolean) {
        AppRunner.returnResult(details, order)
        assertTrue(AppRunner.waitFor(condition = reloaded))
    }

    /** Reads the app's database off the main thread, as Room requires. */
    fun <T> database(read: (AppDatabase) -> T): T {
        var value: Result<T>? = null
        val thread = Thread { value = runCatching { read(AppModule.getDatabase(RuntimeEnvironment.getApplication())) } }
        thread.start()
        thread.join()
        return value!!.getOrThrow()
    }

    /** What a list item of the order screen stands for: a product's name, a request's text. */
    fun describe(item: Any?): List<String> = when (item) {
        is eu.garlatra.domain.models.OrderProduct -> listOfNotNull(item.name)
        is eu.garlatra.picker.models.CustomerRequest -> listOfNotNull(item.details)
        else -> emptyList()
    }

    /**
     * Marks order 3001's request done and picks each of its products without a scan, then the merged orders'
     * products [others] (name and quantity), which ends the picking.
     */
    fun pickEverything(order: OrderActivity, others: List<Pair<String, Int>> = emptyList()) {
        tapRow(order.shoppingListFragment.binding!!.verticalList as RecyclerView, "Please add a paper bag")
        val request = follow<ConsumerRequestActivity>(order)
        tapText(request, request.getString(eu.garlatra.picker.R.string.done))
        AppRunner.returnResult(request, order)
        assertTrue(AppRunner.waitFor { tabTitles(order) == listOf("Shopping ${3 + others.size}", "Priority 0", "Update 1") })

        pickWithoutScan(order, "Whole Milk", 2)
        pickWithoutScan(order, "Sourdough", 1)
        pickWithoutScan(order, "Loose Bananas", 1)
        for ((name, quantity) in others) pickWithoutScan(order, name, quantity)
    }

    /** Picks the product shown as [name] without a scan, giving the first manual reason and its [quantity]. */
    fun pickWithoutScan(order: OrderActivity, name: String, quantity: Int) {
        val picked = tabTitles(order)[2]
        val details = openProduct(order, name)
        tapText(details, "Pick without scan")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(details).contains("Barcode damaged") })
        tapText(details, "Barcode damaged")
        tapText(details, details.getString(eu.garlatra.picker.R.string.manual_reason_submit))
        val step = details.supportFragmentManager.fragments.filterIsInstance<app.dispatch3.OrderProductDetailsFragment>().single()
        (step.binding!!.fourth as android.widget.EditText).setText(quantity.toString())
        tapText(details, details.getString(eu.garlatra.picker.R.string.done))
        // The Update tab counts the picks of all merged orders; its list shows the selected order's only.
        closeInto(details, order) { tabTitles(order)[2] != picked }
    }

    fun openCydaLixReceipt(home: MainActivity, orderId: Long): CydaLixActivity {
        val page = home.ordersFragment!!
        page.openOrderDetails(page.orderBundle!!.orders.first { it.orderID == orderId })
        assertTrue(AppRunner.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        return follow(home)
    }

    /** Takes the receipt's photo, which the screen uploads and shows. */
    fun photograph(receipt: CydaLixActivity) {
        assertTrue(AppRunner.waitFor { receipt.order != null })
        receipt.findViewById<View>(R.id.takePhotoButton).performClick()
        val camera = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        writePhoto(receipt.photoPath!!)
        shadowOf(receipt).receiveResult(camera, Activity.RESULT_OK, null)
        assertTrue(AppRunner.waitFor { receipt.receiptImageViews.isNotEmpty() })
    }

    fun submitBags(receipt: CydaLixActivity, count: String) {
        receipt.findViewById<EditText>(R.id.bagsInput).setText(count)
        receipt.findViewById<View>(R.id.submitBagsButton).performClick()
    }
}
