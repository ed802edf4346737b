/*
 * A three-tab bar that switches an order screen between orders. Construction inflates the tab
 * layout, fails on any missing child view, and gives each of the three tabs a click listener.
 * selectTab moves the highlight background to the chosen tab. When the position changes and a
 * listener is set, it also points the OrderActivity reached through that listener at the order id
 * stored for that tab. selectTabById turns an order id into its one-based position, so orderIds
 * must be filled before either method switches orders.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.click.OnTabClickListener
import app.click.OrderTabClickListener
import app.data.dao.OrderProductDaoImpl
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import listeners.OrderActivityTabListener
import views.ViewBinder

class CustomOrderTopTabs(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * One-based tab position, starting at 1. A first call to selectTab(1) therefore skips the
     * order switch but still paints the highlight.
     */
    private var selectedTab = 1
    private val tabs = ArrayList<Any>()
    /**
     * Backing store for orderIds. The getter hands out this list itself, so edits made through it
     * change the tab mapping directly.
     */
    private val tabIds = ArrayList<Long>()
    val binding: OrderProductDaoImpl

    /** The customer names shown on the tabs, in the order of [orderIds]. */
    var names: ArrayList<String> = ArrayList()

    /** The orders behind the tabs: tab 1 shows orderIds[0]. */
    var orderIds: ArrayList<Long>
        get() = tabIds
        set(value) {
            // The contents are replaced rather than the list object, so references read earlier
            // from orderIds stay live and show the new ids.
            tabIds.clear()
            tabIds.addAll(value)
        }
    @JvmField
    var onTabClickListener: OnTabClickListener? = null

    companion object {
        const val NONE = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_top_tab_bar, this, false)
        addView(view)
        // Every child view of the layout is required; the first missing one is reported by name
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val tab1 = ViewBinder.findChildViewById(view, 2131362181) as LinearLayout? ?: throw missingView(2131362181)
        val tab2 = ViewBinder.findChildViewById(view, 2131362182) as LinearLayout? ?: throw missingView(2131362182)
        val tab3 = ViewBinder.findChildViewById(view, 2131362183) as LinearLayout? ?: throw missingView(2131362183)
        val tabLabel1 = ViewBinder.findChildViewById(view, 2131362570) as TextView? ?: throw missingView(2131362570)
        val tabLabel2 = ViewBinder.findChildViewById(view, 2131362571) as TextView? ?: throw missingView(2131362571)
        val tabLabel3 = ViewBinder.findChildViewById(view, 2131362572) as TextView? ?: throw missingView(2131362572)
        val tabLabel4 = ViewBinder.findChildViewById(view, 2131362573) as TextView? ?: throw missingView(2131362573)
        val tabLabel5 = ViewBinder.findChildViewById(view, 2131362574) as TextView? ?: throw missingView(2131362574)
        val tabLabel6 = ViewBinder.findChildViewById(view, 2131362575) as TextView? ?: throw missingView(2131362575)
        // binding keeps the root view and all the child views. The listeners below and selectTab
        // read the tabs back through binding.first, second and third.
        binding = OrderProductDaoImpl(view as LinearLayout, tab1, tab2, tab3, tabLabel1, tabLabel2, tabLabel3, tabLabel4, tabLabel5, tabLabel6, 5)

        // Listeners are given indices 0 to 2, while selectTab positions run from 1 to 3.
        tab1.setOnClickListener(OrderTabClickListener(this, 0))
        (binding.second as LinearLayout).setOnClickListener(OrderTabClickListener(this, 1))
        (binding.third as LinearLayout).setOnClickListener(OrderTabClickListener(this, 2))
    }

    /**
     * Positions other than 1 to 3 are still stored but leave every background unchanged. A
     * position with no id in tabIds throws when a listener is set and the position differs from
     * the current one.
     */
    fun selectTab(position: Int) {
        if (selectedTab != position) {
            if (onTabClickListener != null) {
                // Switch the order activity to the order of the selected tab
                val id = tabIds[position - 1]
                // The listener must be an OrderActivityTabListener whose activity is an
                // OrderActivity, or this cast throws ClassCastException.
                val activity: OrderActivity = (onTabClickListener as OrderActivityTabListener).activity as OrderActivity
                // Re-selecting the order already shown skips the refresh.
                if (id != activity.orderId) {
                    activity.orderId = id
                    // Every order is scanned, so if ids repeat, the last match wins. If none
                    // matches, currentOrder keeps the previous order while orderId changes.
                    for(order in activity.orders){
                        if (order.orderID == activity.orderId){
                            activity.currentOrder = order
                        }
                    }
                    // These calls run after currentOrder is set, so the lists and substitution
                    // views reflect the new order.
                    activity.refreshLists(false)
                    activity.updateSubstitutionViews()
                }
            }
        }

        // Recorded even when no listener is set, so the highlight and selectedTab stay in step.
        selectedTab = position

        var tab1: LinearLayout = binding.first as LinearLayout
        var tab2: LinearLayout = binding.second as LinearLayout
        var tab3: LinearLayout = binding.third as LinearLayout

        val selectedDrawable = context.getDrawable(R.drawable.background_top_tab)

        when (position) {
            1 -> {
                tab1.background = selectedDrawable
                tab2.background = null
                tab3.background = null
            }
            2 -> {
                tab1.background = null
                tab2.background = selectedDrawable
                tab3.background = null
            }
            3 -> {
                tab1.background = null
                tab2.background = null
                tab3.background = selectedDrawable
            }
        }
    }

    /**
     * Example: with orderIds [40, 41, 42], id 42 gives index 2 and position 3. Unknown ids are
     * ignored.
     */
    fun selectTabById(id: Long) {
        if(tabIds.contains(id)) {
            val position = tabIds.indexOf(id) + 1
            selectTab(position)
        }
    }

    fun setOnTabClickListener(pOnTabClickListener: OnTabClickListener) {
        onTabClickListener = pOnTabClickListener
    }
}
