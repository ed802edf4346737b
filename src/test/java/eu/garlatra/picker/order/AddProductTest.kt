/*
 * Drives the add-product screen from an order's screen and checks what the backend and the
 * reloaded order hold afterwards. addProductScreen waits for the screen the order opened and
 * switches it from the scanner to the category tree. substituteScreen reaches the same screen
 * through a product's Substitute action. search types a query, and submitAndReload finishes the
 * screen, hands its result to the order, and waits for the new order screen to load. shopping and
 * picked turn the order's two list fragments into the texts from OrderScreens.describe, so a test
 * can tell which tab a product ended up in.
 */
package eu.garlatra.picker.order

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.customVews.CustomSearchView
import fb.SearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a product to an order and substituting one, from the order screen to the reloaded order. */
@RunWith(RobolectricTestRunner::class)
class AddProductTest : BackendTest() {

    /** Waits for the add-product screen that [from] opened, and shows the store's category tree. */
    private fun addProductScreen(from: OrderActivity): AddProductActivity {
        val screen = OrderScreens.follow<AddProductActivity>(from)
        // The screen opens on the scanner (the order shows barcodes); its list button shows the categories.
        val list = screen.getString(if (screen.hasOldProduct()) R.string.scan_choose_substitute_from_list else R.string.scan_choose_product_from_list)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).contains(list) })
        OrderScreens.tapText(screen, list)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).containsAll(listOf("Dairy", "Fresh", "Drinks")) })
        return screen
    }

    /** Opens Sourdough's details on [order] and taps "Substitute", which opens the add-product screen for it. */
    private fun substituteScreen(order: OrderActivity): AddProductActivity {
        val details = OrderScreens.openProduct(order, "Sourdough")
        OrderScreens.tapText(details, "Substitute")
        // The details screen's result is passed to order, which then opens the add-product screen
        // for the product being replaced.
        AppRunner.returnResult(details, order)
        return addProductScreen(order)
    }

    /** Types [text] into the screen's search field and searches, as the keyboard's search key does. */
    private fun search(screen: AddProductActivity, text: String) {
        // The text field is the CustomSearchView's secondView. IME_ACTION_SEARCH is passed
        // straight to onEditorAction, so no keyboard is involved.
        val field = (screen.binding!!.firstView as CustomSearchView).binding.secondView as EditText
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRunner.idle()
    }

    /** Submits the shown product; the screen closes with 1025 and the order screen opens again. */
    private fun submitAndReload(screen: AddProductActivity, order: OrderActivity): OrderActivity {
        // The submit closes the screen and its result goes to order, which opens a new
        // OrderActivity. The identity check proves the reloaded screen is a new instance.
        screen.findViewById<View>(R.id.addProductSubmit).performClick()
        AppRunner.returnResult(screen, order)
        val reloaded = OrderScreens.follow<OrderActivity>(order)
        assertTrue(reloaded !== order)
        // The new screen counts as loaded once it holds any order products.
        assertTrue(AppRunner.waitFor { reloaded.allOrderProducts.isNotEmpty() })
        return reloaded
    }

    /**
     * Searches depth-first under v for a TextView whose text is exactly text, returning the first
     * match or null.
     */
    private fun textView(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

    private fun shopping(order: OrderActivity) = order.shoppingListFragment.orderItems.flatMap { OrderScreens.describe(it) }

    private fun picked(order: OrderActivity) = order.pickedListFragment.orderItems.flatMap { OrderScreens.describe(it) }

    @Test
    fun addingAProductFoundByTypedSearch() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        order.shoppingListFragment.binding!!.orderScreenButton.performClick()
        val screen = addProductScreen(order)

        // The search action beside a typed query keeps the query.
        val searchView = screen.binding!!.firstView as CustomSearchView
        val field = searchView.binding.secondView as EditText
        field.setText("cheddar")
        searchView.findViewById<View>(R.id.btn_search_action).performClick()
        assertEquals("cheddar", field.text.toString())

        search(screen, "cheddar")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).contains("Irish Cheddar 200g") })
        val reloaded = submitAndReload(screen, order)

        // The backend's order 3001 must now include product 1003.
        assertTrue(backend.order(3001)["OrderProducts"].asJsonArray.any { it.asJsonObject["ID"].asLong == 1003L })
        // The added product counts as picked: it shows in the Update tab.
        assertTrue(AppRunner.waitFor { picked(reloaded).contains("Irish Cheddar 200g") })
    }

    @Test
    fun aMergedOrderAsksWhichOrderTheProductIsFor() {
        // Order 3001 is opened as part of a merge with 3002.
        val order = OrderScreens.signInAndOpenOrder(backend, 3001, merged = listOf(3001L, 3002L))

        order.shoppingListFragment.binding!!.orderScreenButton.performClick()
        AppRunner.idle()

        // For a merged order, the button shows one row per order instead of the add-product
        // screen. That gives two rows here, whose alpha_comment texts match mergedOrderNames in
        // order.
        val rows = order.shoppingListFragment.selectionState!!.container!!
        assertEquals(2, rows.childCount)
        assertEquals(order.mergedOrderNames, (0 until 2).map { (rows.getChildAt(it).findViewById<TextView>(R.id.alpha_comment)).text.toString() })
    }

    @Test
    fun substitutingAProductChosenFromACategory() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val screen = substituteScreen(order)

        OrderScreens.tapText(screen, "Dairy")
        // A category row is the text's parent, which holds the click listener.
        (textView(screen.window.decorView, "Cheese")!!.parent as View).performClick()
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).any { it.startsWith("Irish Cheddar 200g") } })
        // single() requires exactly one SearchResultsFragment. Its view is the results ListView,
        // which holds one product for Cheese.
        val results = screen.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single().view as ListView
        assertEquals(1, results.adapter.count)
        // The item click passes no view and position 0, which picks the only result.
        results.performItemClick(null, 0, 0L)
        AppRunner.idle()
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).contains(screen.getString(R.string.product_not_available_btn)) })
        val reloaded = submitAndReload(screen, order)

        // On the backend, old product 5002 gets status 2 and names product 1003 as its substitute.
        val old = backend.orderProduct(5002)
        assertEquals(2, old["OrderProductStatus"].asInt)
        assertEquals(1003L, old["SubstitutedByProduct"].asJsonObject["ID"].asLong)
        assertTrue(AppRunner.waitFor { reloaded.allOrderProducts.any { it.substitutedByProduct?.name == "Irish Cheddar 200g" } })
        // Only Sourdough Loaf carries a substitute, and it no longer appears in the shopping list.
        assertEquals("Sourdough Loaf", reloaded.allOrderProducts.single { it.substitutedByProduct != null }.name)
        assertFalse(shopping(reloaded).contains("Sourdough Loaf"))
    }

    @Test
    fun aProductCannotSubstituteItself() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val screen = substituteScreen(order)

        search(screen, "sourdough")
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).contains("Sourdough Loaf") })
        // Submitting Sourdough as its own substitute shows same_substitute_error and keeps the
        // screen open. Product 5002 keeps no substitute on the backend.
        screen.findViewById<View>(R.id.addProductSubmit).performClick()

        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(screen).contains(screen.getString(R.string.same_substitute_error)) })
        assertFalse(screen.isFinishing)
        assertTrue(backend.orderProduct(5002)["SubstitutedByProduct"].isJsonNull)
    }
}
