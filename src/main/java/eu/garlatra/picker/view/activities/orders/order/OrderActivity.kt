/*
 * Runs the picking screen for one order or for several orders picked together as a merge. onCreate
 * inflates the views, asks the view model to load the bundle, binds six LiveData observers and
 * creates three list fragments: shopping, flagged and picked. The activity keeps the shared state
 * that every step reads: orders, mergedOrderIds and mergedOrderNames, orderId and currentOrder.
 * loadMergeState needs orders, orderId and currentOrder set first; it picks the merged orders,
 * sets the tab titles and then calls refreshLists, which sorts the merged products into the three
 * fragments' lists and drives the picking chronometer. The other methods launch follow-up screens
 * through one result launcher and refresh or finish the screen when results come back.
 */
package eu.garlatra.picker.view.activities.orders.order

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Z_2
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.ui.layouts.*
import eu.garlatra.picker.view.customVews.*
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.User
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.consumerRequest.ConsumerRequestActivity
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import app.picker.orders.OrderDetailFragment
import formatting.PriceFormatter
import app.backpress.BackPressCallback as BackPressedHandler
import app.backpress.ContextListener as InjectionContextListener
import eu.garlatra.picker.models.CustomerRequest as ConsumerRequestItem
import app.chat.FilterItem
import eu.garlatra.picker.models.OrderProductHeader
import items.OrderSectionItem
import kotlin.jvm.internal.Ref
import loaders.OrderLoadCallback
import app.order.ui2.OrderLiveDataDispatcher as OrderLoaderContinuation
import app.order.ui2.OrderObserver
import app.order.ui2.ProductSequenceComparator
import app.order.ui2.OrderRepository
import app.order.ui2.OrderResultHandler
import app.order.ui2.PickingTimerListener
import app.order.OrderDetailsFragment
import prefs.PreferenceKeys
import kotlinx.coroutines.Job
import app.remote2.OrderBundleParams
import app.order.ui.OrderFragment
import listeners.OrderActivityTabListener as TabClickHandler
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone

/**
 * Implements u9.b_2 through b(), which returns the generated component of the lazily built
 * component manager.
 */
class OrderActivity : BaseActivity(), u9.b_2 {

    init {
        // Registered in the initializer so the listener is already in place when performCreate
        // calls super.onCreate and the context becomes available.
        addOnContextAvailableListener(InjectionContextListener(this, 19))
    }

    /**
     * Set to true by handleIntent just before it asks the view model to reload an order.
     */
    var isLoadRequested: Boolean = false
    var lastSyncTime: Long = 0
    /**
     * Order id taken from an intent in handleIntent. 0 means none was given, so handleIntent
     * reloads orderId instead. Because this is a field, a value from an earlier intent is kept
     * when a later intent lacks the extra.
     */
    var intentOrderId: Long = 0
    // -1 means no order is waiting for payment (OrderDetailsFragment.updateButtons).
    var pendingOrderId: Long? = -1L
    /**
     * Filled in onCreate from the "tag_order_ids" extra, and replaced on each onCreate.
     */
    val intentOrderIds: ArrayList<Long> = ArrayList()

    /**
     * Holder obtained in performCreate; performDestroy clears its extras.
     */
    var creationExtras: extras.ExtrasHolder? = null
    /**
     * Volatile so that the double-checked locking in componentManager() never hands another thread
     * a half-published instance.
     */
    @Volatile
    var componentManager: managers.ActivityComponentManager? = null
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    val lock = Any()
    var initialized = false
    /**
     * Inflated in onCreate. Every view access goes through ?., so calls made before onCreate
     * change nothing on screen.
     */
    var binding: ToolbarLayoutBinding? = null
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Both ids come from intent extras that default to 0. orderId changes later through
     * selectOrder and decides which order's products fill the per-order categories in
     * refreshLists.
     */
    var bundleId: Long? = null
    var orderId: Long? = null
    /**
     * handleIntent and openAddProduct check isInitialized before using this.
     * updateSubstitutionViews, loadMergeState, openConsumerRequest and the timer code in
     * refreshLists read it directly, so it must be set before they run.
     */
    lateinit var currentOrder: Order
    /**
     * True only when loadMergeState finds two or more merged orders. It is passed to every list
     * adapter, and the picking timer is hidden while it is set.
     */
    var isMultiOrderMerge: Boolean = false

    /**
     * setupFragments creates all three anew and replaces these references on each call.
     */
    lateinit var flaggedListFragment: OrderDetailFragment
    lateinit var pickedListFragment: OrderDetailsFragment
    lateinit var shoppingListFragment: OrderFragment

    /**
     * orders holds every loaded order. mergedOrderIds and mergedOrderNames run in parallel, so
     * index i of one matches index i of the other. allOrderProducts is rebuilt by each
     * refreshLists.
     */
    val orders = ArrayList<Order>()
    val mergedOrderIds = ArrayList<Long>()
    val mergedOrderNames = ArrayList<String>()
    val allOrderProducts = ArrayList<OrderProduct>()

    val viewModel: OrderRepository by viewModels()

    /**
     * Searched by orderId in currentAmplitudeDetails.
     */
    val amplitudeDetails = ArrayList<AmplitudeOrderDetails>()

    /**
     * The second argument selects which update each OrderObserver handles. onCreate binds each
     * observer to its own LiveData on the view model.
     */
    val ordersObserver =
        OrderObserver(this, 0)

    val flaggedObserver =
        OrderObserver(this, 1)

    val timelineObserver =
        OrderObserver(this, 2)

    val productsObserver =
        OrderObserver(this, 4)

    val detailsObserver =
        OrderObserver(this, 3)

    val statusObserver =
        OrderObserver(this, 5)

    /**
     * Passed to the bottom navigation as its item-selected listener. onCreate also creates a
     * separate OrderResultHandler as the activity-result callback.
     */
    val navigationListener =
        OrderResultHandler(this)

    /**
     * Returns null unless at least one order has showBarcodeCards set to true. Otherwise it counts
     * the products still to pick across all orders, merged or not, that are neither removed nor
     * substituted. isPicked == false skips products whose isPicked is null. Example: products
     * picked, unpicked, unpicked-but-removed and null-picked give 1. refreshLists turns on the
     * adapters' overlay when the result is 2 or less.
     */
    fun countUnpicked(): Int? {
        var hasBarcode = false
        for (order in orders) {
            if (order.showBarcodeCards == true) {
                hasBarcode = true
            }
        }

        if (!hasBarcode) return null;

        var unpickedItems = 0
        for (order in orders) {
            if (order.orderProducts != null) {
                val orderProducts: List<OrderProduct> = order.orderProducts!!
                for (product in orderProducts) {
                    if (product.isPicked == false && !product.isRemovedOrSubstituted()) {
                        unpickedItems++
                    }
                }
            }
        }
        return unpickedItems
    }


    /**
     * Rebuilds all three fragment lists from orders, mergedOrderIds and orderId. When
     * selectInitialTab is true it also chooses the starting bottom tab. If the shopping fragment's
     * view is not created yet (its binding is null), it fills nothing and finishes the activity
     * instead.
     */
    fun refreshLists(selectInitialTab: Boolean) {
        allOrderProducts.clear()
        for (order in orders) {
            if (mergedOrderIds.contains(order.orderID)) {
                // Every merged order's product list is cast to ArrayList here, so a merged order
                // needs a non-null product list by this point.
                allOrderProducts.addAll(order.orderProducts as ArrayList<OrderProduct>)
            }
        }

        // Sorting first means each LinkedHashMap below keeps its categories, and the products
        // within them, in product-sequence order, since insertion order is preserved.
        allOrderProducts.sortWith(Comparator(ProductSequenceComparator::invoke))

        // Each map goes from a category title to its products. Removed products use the
        // tab_removed or tab_exchanged string as their title instead of a product category.
        val categorizedNotFlagged = LinkedHashMap<String, ArrayList<OrderProduct>>()
        val categorizedFlagged = LinkedHashMap<String, ArrayList<OrderProduct>>()
        val categorizedPicked = LinkedHashMap<String, ArrayList<OrderProduct>>()
        val categorizedRemoved = LinkedHashMap<String, ArrayList<OrderProduct>>()

        val flaggedList = ArrayList<Any>()
        val allFlaggedProducts = ArrayList<OrderProduct>()

        // One bucket per product, checked in this order: removed or substituted, then picked, then
        // flagged, then still to pick. Only products of the selected orderId reach the removed,
        // picked and flagged maps. Products still to pick come from every merged order, and
        // allFlaggedProducts collects flagged products from every merged order as well.
        for (product in allOrderProducts) {
            if (product.isRemovedOrSubstituted()) {
                if (product.orderID == orderId) {
                    // Removed products all go under a single tab_removed heading, created when the
                    // first one appears.
                    if (product.isRemoved()) {
                        if (categorizedRemoved.containsKey(getString(R.string.tab_removed))) {
                            categorizedRemoved[getString(R.string.tab_removed)]?.add(product)
                        } else {
                            val list = ArrayList<OrderProduct>()
                            list.add(product)
                            categorizedRemoved[getString(R.string.tab_removed)] = list
                        }
                    } else if (product.isSubstituted()) {
                        if (categorizedRemoved.containsKey(getString(R.string.tab_exchanged))) {
                            categorizedRemoved[getString(R.string.tab_exchanged)]?.add(product)
                            if (product.substitutedByProduct != null) {
                                categorizedRemoved[getString(R.string.tab_exchanged)]?.add(
                                    product.substitutedByProduct!!
                                )
                            }
                        } else {
                            val list = ArrayList<OrderProduct>()
                            list.add(product)
                            if (product.substitutedByProduct != null) {
                                list.add(product.substitutedByProduct!!)
                            }
                            categorizedRemoved[getString(R.string.tab_exchanged)] = list
                        }
                    }
                }

            } else if (true == product.isPicked) {
                if (product.orderID == orderId) {
                    addProductToCategory(categorizedPicked, product)
                }

            } else if (true == product.isFlagged) {
                if (product.orderID == orderId) {
                    addProductToCategory(categorizedFlagged, product)
                }
                allFlaggedProducts.add(product)
            } else {
                addProductToCategory(categorizedNotFlagged, product)
            }
        }

        // These hold a mix of OrderProductHeader, OrderProduct and request items, which the
        // fragments' adapters receive as one list.
        val requests = ArrayList<Any>()
        val notFlaggedList = ArrayList<Any>()
        val pickedList = ArrayList<Any>()
        val removedList = ArrayList<Any>()

        // A merged order gets a request item if it has a special request or an order instruction.
        // Unseen items from any merged order go to the shopping list. Seen items go to the picked
        // list, and only when they belong to the selected order.
        for (item in orders) {
            if (mergedOrderIds.contains(item.orderID)) {
                if (!TextUtils.isEmpty(item.specialRequest) || !TextUtils.isEmpty(
                        item.orderInstruction
                    )
                ) {

                    val requestItem = ConsumerRequestItem()
                    requestItem.details = item.specialRequest
                    requestItem.checked = item.specialRequestIsSeen
                    requestItem.title = item.firstName
                    requestItem.orderId = item.orderID

                    if (requestItem.checked) {
                        if (orderId == item.orderID) {
                            pickedList.add(requestItem)
                        }
                    } else {
                        requests.add(requestItem)
                    }
                }
            }
        }

        // requests then receives the not-flagged categories after the request items, and
        // notFlaggedList receives the flagged categories; each category becomes a header followed
        // by its products.
        addCategorizedSection(requests, categorizedNotFlagged)
        addCategorizedSection(notFlaggedList, categorizedFlagged)

        // Same header-then-products layout as addCategorizedSection, built here by hand for the
        // removed and exchanged groups.
        for (title in categorizedRemoved.keys) {
            removedList.add(OrderProductHeader(title))
            removedList.addAll(categorizedRemoved[title]!!)
        }

        // Seen requests stay ahead of the picked categories because they were added to pickedList
        // first.
        addCategorizedSection(pickedList, categorizedPicked)

        // Counts the unseen requests across merged orders. A nonzero count becomes the first
        // filter chip, so it is the one selected below.
        var pickedRequests = 0

        for (order in orders) {
            if (!TextUtils.isEmpty(order.specialRequest) || !TextUtils.isEmpty(order.orderInstruction)) {

                if (!order.specialRequestIsSeen && mergedOrderIds.contains(order.orderID)) {
                    ++pickedRequests
                }
            }
        }

        if (pickedRequests != 0) {
            flaggedList.add(
                FilterItem(
                    getString(R.string.tab_consumer_requests),
                    pickedRequests
                )
            )
        }

        shoppingListFragment.let { orderListFragmentVar ->

            if (orderListFragmentVar.binding != null) {
                // Adds one chip per category still to pick, labelled with that category's product
                // count. Only the first chip in the list is marked selected.
                for (title in categorizedNotFlagged.keys) {
                    val numberOfItems = categorizedNotFlagged[title]!!.size
                    flaggedList.add(FilterItem(title, numberOfItems))
                }

                if (flaggedList.size > 0) {
                    (flaggedList[0] as FilterItem).selected = true
                }

                orderListFragmentVar.apply {

                    val isMerged = this@OrderActivity.isMultiOrderMerge
                    val unpicked = countUnpicked()
                    this.orderItems.clear()
                    // Section item 0 opens the list. Section item 1 closes it only when requests
                    // added something after it, that is when the size is greater than 1.
                    this.orderItems.add(OrderSectionItem(0))
                    this.orderItems.addAll(requests)

                    if (this.orderItems.size > 1) {
                        this.orderItems.add(OrderSectionItem(1))
                    }

                    this.orderAdapter?.apply {
                        this.isMergedOrder = isMerged
                        // The overlay turns on for 0, 1 or 2 items left to pick. A null from
                        // countUnpicked, meaning no order uses barcode cards, turns it off.
                        if (unpicked != null && unpicked <= 2) {
                            this.alwaysShowOverlay = true
                        } else {
                            this.alwaysShowOverlay = false
                        }
                        this.notifyDataSetChanged()
                    }

                    this.categoryItems.clear()
                    this.categoryItems.addAll(flaggedList)
                    this.categoryAdapter?.notifyDataSetChanged()

                    // The timer runs while the shopping list still holds any product not marked as
                    // picked. Request items and headers are ignored.
                    val pickedTimer = this.orderItems.any {
                        it is OrderProduct && true != it.isPicked
                    }

                    if (pickedTimer) {
                        // the first unpicked product starts the picking timer
                        val pickingStart =
                            b_2.sharedPreferences.getString("pref_user_item_piking_last_time", "0")
                        // The preference holds the start time in milliseconds as a string, with
                        // "0" meaning not started. It is written only when still "0", so a start
                        // time already stored is kept.
                        if (pickingStart!!.toLong() == 0L) {
                            val startTime = System.currentTimeMillis().toString()
                            val sharedEditor = b_2.sharedPreferences.edit()
                            sharedEditor.putString("pref_user_item_piking_last_time", startTime);
                            sharedEditor.apply();
                        }
                    }

                    val activity = this.mActivity
                    if (pickedTimer) {
                        val timerActive = Ref.BooleanRef()
                        timerActive.element = true

                        val dateNow = System.currentTimeMillis();
                        val pickingLastTime =
                            b_2.sharedPreferences.getString("pref_user_item_piking_last_time", "0");
                        // Compares the time since the stored start with pickingTimePerProduct,
                        // which is in seconds. Example: 90 s allowed and a start 100 s ago gives
                        // 100000 > 90000, so the chronometer turns red and bold.
                        if ((dateNow - pickingLastTime!!.toLong()) > (activity.currentOrder.pickingTimePerProduct * 1000L)) {
                            activity.binding?.chronometer?.setTextColor(activity.getColor(R.color.red));
                            activity.binding?.chronometer?.typeface = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.product_sans_bold);
                        } else {
                            activity.binding?.chronometer?.setTextColor(activity.getColor(R.color.cinnabar));
                            activity.binding?.chronometer?.typeface = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.product_sans_mediumrn);
                        }


                        activity.binding?.pickingTimerLayout?.visibility = View.VISIBLE
                        activity.binding?.chronometer?.apply {

                            // Chronometer counts from an elapsedRealtime base, so the wall-clock
                            // time since the stored start is subtracted from the current
                            // elapsedRealtime. Example: a start 45 s ago sets the base 45000 ms
                            // back, and the chronometer shows 45 seconds.
                            this.base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() -
                                    b_2.sharedPreferences.getString("pref_user_item_piking_last_time", "0")!!.toLong());

                        }

                        activity.binding?.chronometer?.start();
                        // The listener receives timerActive, a mutable reference holding true at
                        // this point.
                        activity.binding?.chronometer?.onChronometerTickListener =
                            PickingTimerListener(activity, timerActive)
                    } else {
                        activity.binding?.pickingTimerLayout?.visibility = View.GONE
                    }

                    activity.binding?.apply {
                        // Seconds become a Date of that many milliseconds, formatted in GMT so the
                        // device's time zone adds no offset. Example: 90 becomes 90000 ms, which
                        // reads as 0 hours, 1 minute and 30 seconds.
                        val pickingTime = Date(activity.currentOrder.pickingTimePerProduct * 1000L)
                        val timeFormat = app.format.timeFormat
                        timeFormat.timeZone = TimeZone.getTimeZone("GMT")
                        PriceFormatter.setFormattedText(
                            R.string.order_picking_time, this.pickingTimeText, timeFormat.format(pickingTime)
                        )
                    }

                    // The screen title shows only when the list holds nothing but the opening
                    // section item.
                    if (this.orderItems.size <= 1) {
                        orderListFragmentVar.binding!!.orderScreenTitle.visibility = View.VISIBLE
                    } else {
                        orderListFragmentVar.binding!!.orderScreenTitle.visibility = View.GONE
                    }
                }

                flaggedListFragment.apply {

                    val isMultiOrderMerge = this@OrderActivity.isMultiOrderMerge
                    val unPickedProducts = countUnpicked()

                    // Flagged categories come first, then the removed and exchanged groups, then
                    // the closing section item.
                    this.items.clear()
                    this.items.add(OrderSectionItem(0))
                    this.items.addAll(notFlaggedList)
                    this.items.addAll(removedList)

                    if (this.items.size != 0) {
                        this.items.add(OrderSectionItem(1))
                    }

                    this.mAdapter.apply {
                        this.isMergedOrder = isMultiOrderMerge
                        if (unPickedProducts != null && unPickedProducts <= 2) {
                            this.alwaysShowOverlay = true
                        } else {
                            this.alwaysShowOverlay = false
                        }
                        this.notifyDataSetChanged()
                    }
                }

                pickedListFragment.apply {

                    val isMerged = this@OrderActivity.isMultiOrderMerge
                    this.orderItems.clear()
                    // Picked list: seen requests and picked categories, with a closing section
                    // only when it is not empty.
                    this.orderItems.addAll(pickedList)

                    if (this.orderItems.size != 0) {
                        this.orderItems.add(OrderSectionItem(1))
                    }

                    this.mAdapter.apply {
                        this.isMergedOrder = isMerged
                        this.notifyDataSetChanged()
                    }

                    // Called after the lists change so the fragment's buttons match the new picked
                    // state.
                    this.updateButtons()
                }


                // Starts on the shopping tab (0) when requests has any entry, either a request or
                // a product still to pick. Otherwise it starts on flagged (1) if any merged order
                // has flagged products, and else on the picked tab (2). Example: nothing left to
                // pick, no unseen requests and 2 flagged products gives tab 1.
                if (selectInitialTab) {
                    val shoppingListCount = requests.size
                    val flaggedProductsCount = allFlaggedProducts.size

                    if (shoppingListCount != 0) {
                        clickBottomNavItem(0)

                    } else if (flaggedProductsCount != 0) {
                        clickBottomNavItem(1)

                    } else {
                        clickBottomNavItem(2)
                    }

                    // On the flagged start, the top tabs switch to the order that owns the first
                    // flagged product in sequence order.
                    if (requests.size == 0 && allFlaggedProducts.size > 0) {

                        val orderIdToShow: Long = allFlaggedProducts[0].orderID

                        binding?.apply {

                            this.orderTopTabs.selectTabById(orderIdToShow)
                        }
                    }
                }

                hideLoading()
                showBottomNav()
            } else {

                this.finishWithResult()
            }
        }
    }

    /**
     * Changes nothing when substitutionPreference is null, and that includes the
     * delivery-preference views, which are only updated inside this branch. true shows the green
     * check with a replacement text that includes the consumer's first name; false shows the red
     * cross and the no-replacement text.
     */
    fun updateSubstitutionViews() {

        if (currentOrder.substitutionPreference != null) {
            binding?.substitutionLayout?.visibility = View.VISIBLE
            if (currentOrder.substitutionPreference == true) {
                binding?.substitutionIcon?.setBackgroundResource(R.drawable.small_green_check);
                binding?.substitutionText?.let { PriceFormatter.setFormattedText(R.string.replace_consumer, it, currentOrder.firstName) };
            } else {
                binding?.substitutionIcon?.setBackgroundResource(R.drawable.small_red_x);
                binding?.substitutionText?.text = getString(R.string.no_replacement);
            }

            if (currentOrder.deliveryPreference != null) {
                binding?.deliveryPreferenceLayout?.visibility = View.VISIBLE
                if (currentOrder.deliveryPreference == true) {
                    binding?.deliveryPreferenceIcon?.setBackgroundResource(R.drawable.round_green_backgroud);
                    binding?.deliveryPreferenceText?.text = getString(R.string.meet_my_doorstep);
                } else {
                    binding?.deliveryPreferenceIcon?.setBackgroundResource(2131231107);
                    binding?.deliveryPreferenceText?.text = getString(R.string.text_delivery_preference_no);
                }
            } else {
                binding?.deliveryPreferenceLayout?.visibility = View.GONE
            }

        }
    }


    /**
     * Appends each category's header followed by its products, in the map's insertion order.
     */
    fun addCategorizedSection(
        products: ArrayList<Any>,
        productsArray: LinkedHashMap<String, ArrayList<OrderProduct>>
    ) {
        for (title in productsArray.keys) {
            products.add(OrderProductHeader(title))
            products.addAll(productsArray[title]!!)
        }
    }

    /**
     * A null categoryName is stored under "", so all products without a category share one group.
     */
    fun addProductToCategory(
        categorizedList: LinkedHashMap<String, ArrayList<OrderProduct>>,
        product: OrderProduct
    ) {
        if (categorizedList.containsKey(product.categoryName ?: "")) {
            categorizedList[product.categoryName ?: ""]?.add(product)
        } else {
            val productList = ArrayList<OrderProduct>()
            productList.add(product)
            categorizedList[product.categoryName ?: ""] = productList
        }
    }

    /**
     * Wraps the default factory through ViewModelFactories; the viewModels() delegate above builds
     * OrderRepository with it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factories.ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {

        // super.onCreate runs inside performCreate and must come before the layout inflation and
        // the result-launcher registration.
        performCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflateOrderScreen(layoutInflater)

        setContentView(binding?.root)
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why this happens in onCreate. Results from every launched screen arrive in a new
        // OrderResultHandler.
        activityLauncher = registerForActivityResult(Z_2(3), OrderResultHandler(this))

        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 10));

        val intent = intent
        // Missing extras read as 0 for both ids.
        bundleId = intent.getLongExtra("tag_bundle_id", 0)
        orderId = intent.getLongExtra("tag_order_id", 0)

        intentOrderIds.clear()
        intentOrderIds.addAll(PriceFormatter.getLongListExtra(getIntent(), "tag_order_ids"))

        binding?.bottomNavigation?.itemIconTintList = null;

        // Started before the observers are attached. LiveData delivers its latest value when
        // observe is called, so a result posted earlier still arrives.
        loadOrderDetails();

        binding?.toolbar?.apply {
            // The stored user JSON is parsed into User. Chat shows only when a user is stored and
            // its showConversation is true.
            val user = p8.m_2().d(
                User::class.java,
                b_2.sharedPreferences.getString("user_data", null)
            ) as User?
            this.setChatVisibility(
                if (user != null) user.showConversation == true else false
            );
        };

        binding?.bottomNavigation?.apply {
            this.setOnNavigationItemSelectedListener(navigationListener);
        };

        binding?.toolbar?.apply {
            this.setOnBackClickListener(onBackPressedDispatcher);
        };

        binding?.toolbar?.apply {
            this.orderId = this@OrderActivity.bundleId;
            this.itemList = this@OrderActivity.mergedOrderIds;
        };

        binding?.toolbar?.apply {
            this.orderId = this@OrderActivity.bundleId;
            // The toolbar holds the activity's orders list, which the orders observer fills in
            // place once the orders are loaded, so the chat button opens their chat.
            this.entries = this@OrderActivity.orders;
        };

        // Bound to this activity's lifecycle, so updates stop once the activity is destroyed.
        viewModel.ordersLiveData.observe(this, ordersObserver);
        viewModel.timelineLiveData.observe(this, timelineObserver);
        viewModel.productsLiveData.observe(this, productsObserver);
        viewModel.detailsLiveData.observe(this, detailsObserver);
        viewModel.flaggedLiveData.observe(this, flaggedObserver);
        viewModel.statusLiveData.observe(this, statusObserver);

        binding?.orderTopTabs?.apply {
            this.setOnTabClickListener(TabClickHandler(this@OrderActivity));
        };

        // Creates the fragments that refreshLists fills once loadMergeState runs.
        setupFragments();
    }

    /**
     * Calls super.onCreate. When the application implements u9.b_2, it keeps the component
     * manager's saved-state holder and, if the holder reports itself invalid, gives it the default
     * creation extras.
     */
    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is u9.b_2) {
            val holder = componentManager().savedStateHandleHolder
            creationExtras = holder
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Clears the holder's extras after super.onDestroy so they are dropped with this activity.
     */
    fun performDestroy() {
        super.onDestroy()
        creationExtras?.extras = null
    }


    /**
     * Passes null and orderId as the bundle parameters; OrderLoaderContinuation hands the result
     * back to the view model.
     */
    fun loadOrderDetails() {

        val viewModel = viewModel;
        viewModel.bundleLoader.execute(
            OrderBundleParams(null, orderId),
            OrderLoaderContinuation(viewModel, 5)
        );

    }


    /**
     * Cancels the two loader jobs when present, since a null job is skipped by the safe call, and
     * disposes the bundle loader. performDestroy calls super.onDestroy last.
     */
    override fun onDestroy() {

        viewModel.apply {
            val jobInstance = this.orderLoader.job

            (jobInstance as Job?)?.cancel(null)

            val jobInstance2 = this.orderUpdater.job

            (jobInstance2 as Job?)?.cancel(null)
            this.bundleLoader.dispose()

        }
        performDestroy()
    }

    /**
     * If no order matches, currentOrder stays as it was; if several match, the last one wins.
     * Recreated fragments are empty until refreshLists runs again, because this method does not
     * call it.
     */
    fun selectOrder(orderIdToSelect: Long) {
        orderId = orderIdToSelect
        for (order in orders) {
            if (order.orderID == orderIdToSelect) {
                currentOrder = order
            }
        }

        setupFragments()
    }

    /**
     * Delegates to updateTopTabs.
     */
    fun setupFragments(numberTabs: Int) = updateTopTabs(numberTabs)

    /**
     * Shows the top tabs only with two or more merged orders and a numberTabs other than 1.
     * loadMergeState passes 1, so its call always takes the hide branch.
     */
    fun updateTopTabs(numberTabs: Int) {
        if (mergedOrderIds.size >= 2 && numberTabs != 1) {

            binding?.orderTopTabs?.visibility = View.VISIBLE
            binding?.orderTopTabs?.apply {
                val orderNameList = mergedOrderNames
                this.names = orderNameList
                val orderIdList = mergedOrderIds
                this.orderIds = orderIdList

                // Names and ids are added in pairs by loadMergeState, so both lists have the same
                // size and the indexes below line up.
                when (orderNameList.size) {
                    3 -> {

                        // A label derived from the order id is shown, with a background made from
                        // it, only when it is not empty; the name text is set either way.
                        var alpha = io.sentry.config.a_2.Y(this.orderIds[0])

                        if (!alpha.isNullOrEmpty()) {
                            this.binding?.firstAlphaText?.text = alpha
                            this.binding?.firstAlphaText?.background = b_2.j(this.context, alpha);
                        }

                        this.binding?.firstNameText?.text = this.names[0]


                        alpha = io.sentry.config.a_2.Y(this.orderIds[1])

                        if (!alpha.isNullOrEmpty()) {
                            this.binding?.secondAlphaText?.text = alpha
                            this.binding?.secondAlphaText?.background = b_2.j(this.context, alpha);
                        }

                        this.binding?.secondNameText?.text = this.names[1]


                        alpha = io.sentry.config.a_2.Y(this.orderIds[2])

                        if (!alpha.isNullOrEmpty()) {
                            this.binding?.thirdAlphaText?.text = alpha
                            this.binding?.thirdAlphaText?.background = b_2.j(this.context, alpha);
                        }
                        this.binding?.thirdNameText?.text = this.names[2]

                    }
                    2 -> {
                        var alpha = io.sentry.config.a_2.Y(this.orderIds[0])

                        if (!alpha.isNullOrEmpty()) {
                            this.binding?.firstAlphaText?.text = alpha
                            this.binding?.firstAlphaText?.background = b_2.j(this.context, alpha);
                        }
                        this.binding?.firstNameText?.text = this.names[0]

                        alpha = io.sentry.config.a_2.Y(this.orderIds[1])
                        if (!alpha.isNullOrEmpty()) {
                            this.binding?.secondAlphaText?.text = alpha
                            this.binding?.secondAlphaText?.background = b_2.j(this.context, alpha);
                        }
                        this.binding?.secondNameText?.text = this.names[1]

                        // With two orders the third tab is hidden, and the first two are given
                        // equal weights. -1 is MATCH_PARENT.
                        this.binding?.thirdTabLayout?.visibility = View.GONE
                        this.binding?.firstTabLayout?.layoutParams =
                            LinearLayout.LayoutParams(
                                -1,
                                -1,
                                1.5f
                            )
                        this.binding?.secondTabLayout?.layoutParams =
                            LinearLayout.LayoutParams(
                                -1,
                                -1,
                                1.5f
                            )
                    }
                    1 -> {
                        // Reads the stored label for this order id from preferences, with a
                        // missing entry read as an empty string, which leaves the label view
                        // unchanged.
                        var alpha = b_2.sharedPreferences
                            .getString(PreferenceKeys.keyFor(this.orderIds[0], "order_alpha_number_"), "")
                            .toString()

                        if (!alpha.isEmpty()) {
                            this.binding?.firstAlphaText?.text = alpha
                            this.binding?.firstAlphaText?.background =
                                b_2.j(this.context, alpha)
                        }
                        this.binding?.firstNameText?.text = this.names[0]
                    }
                    else -> {
                    }
                }
            }

            binding?.apply {
                // orderId must be set here; it selects the tab for the current order.
                val orderIdToShow: Long = orderId!!

                this.orderTopTabs.selectTabById(orderIdToShow);
            }
        } else {

            binding?.orderTopTabs?.visibility = View.GONE

        }
    }

    fun showBottomNav() {

        binding?.loadingLayout?.visibility = View.GONE
        binding?.bottomNavigation?.visibility = View.VISIBLE
    }

    /**
     * Needs orders, orderId and currentOrder set. If the current order is stored as checked for
     * merge, every order stored as checked is merged; otherwise only the current order is.
     * Example: orders 11, 12 and 13 stored as true, false and true, with current order 11, merge
     * [11, 13] and set isMultiOrderMerge.
     */
    fun loadMergeState() {

        mergedOrderIds.clear()
        mergedOrderNames.clear()

        // Stored as the string "true" or "false"; toBoolean returns true only for "true", ignoring
        // case.
        val shouldPreselectActiveOnly =
            b_2.sharedPreferences.getString(
                PreferenceKeys.keyFor(orderId!!, "pref_order_checked_for_merge"),
                "false"
            )!!.toBoolean()

        //iterate over all orders and load saved state
        if (shouldPreselectActiveOnly) {
            for (order in orders) {
                val isOrderChecked = b_2.sharedPreferences.getString(
                    PreferenceKeys.keyFor(order.orderID, "pref_order_checked_for_merge"),
                    "false"
                )!!.toBoolean()
                if (isOrderChecked) {
                    mergedOrderIds.add(order.orderID)
                    mergedOrderNames.add(order.consumerName.toString())
                }
            }
        } else {

            mergedOrderNames.add(currentOrder.consumerName.toString())
            mergedOrderIds.add(orderId!!)
        }

        if (mergedOrderIds.size >= 2) {
            this.isMultiOrderMerge = true
            binding?.pickingTimerLayout?.visibility = View.GONE
        } else {
            this.isMultiOrderMerge = false
        }

        updateTopTabs(1)

        // Counts products of merged orders that are not removed or substituted: picked adds to
        // pickedItems, flagged to requestsForToday, and anything else to unpickedItems. A request
        // counts as picked when seen and unpicked when not. Example: 3 to pick, 1 flagged, 2
        // picked and one unseen request give 4, 1 and 2 on menu items 0, 1 and 2.
        var unpickedItems = 0
        var requestsForToday = 0
        var pickedItems = 0

        for (order in orders) {
            if (mergedOrderIds.contains(order.orderID)) {
                // Every merged order must have a non-null product list here.
                for (product in order.orderProducts!!.indices) {
                    if (!order.orderProducts!![product].isRemovedOrSubstituted()) {
                        if (true == order.orderProducts!![product].isPicked) {
                            pickedItems++
                        } else if (true == order.orderProducts!![product].isFlagged) {
                            requestsForToday++
                        } else {
                            unpickedItems++
                        }
                    }
                }

                if (!TextUtils.isEmpty(order.specialRequest) || !TextUtils.isEmpty(order.orderInstruction)) {

                    if (order.specialRequestIsSeen) {
                        pickedItems++
                    } else {
                        unpickedItems++
                    }
                }
            }
        }



        var tabTitle = ""

        if (mergedOrderIds.size >= 2) {
            tabTitle = getString(R.string.text_merged_orders)

            binding?.toolbar?.apply {
                this.setTitle(tabTitle);
            };
        } else {

            binding?.toolbar?.apply {
                this.setAlphaNumber(orderId);
            };
            binding?.toolbar?.apply {
                this.setTitle(currentOrder.orderTitle);
            };
        }

        var unpickedItemsTitle = "${getString(R.string.shopping)} $unpickedItems"
        var pickedItemsTitle = "${getString(R.string.priority)} $requestsForToday"
        var consumerTitle = "${getString(R.string.update)} $pickedItems"

        val bottomNavigationView = binding?.bottomNavigation;

        bottomNavigationView?.menu?.getItem(0)?.title = unpickedItemsTitle

        binding?.bottomNavigation?.menu?.getItem(1)?.title = pickedItemsTitle
        binding?.bottomNavigation?.menu?.getItem(2)?.title = consumerTitle


        // Ends by refreshing the substitution views and then the lists, with the starting tab
        // chosen by refreshLists.
        this.updateSubstitutionViews()

        refreshLists(true)
    }

    /**
     * Popping the whole back stack inclusively removes the fragments added by the previous call.
     * The three new ones are added to the same container in one transaction, each on the back
     * stack, so the next call can remove them the same way. commitAllowingStateLoss lets the
     * transaction run even after the state is saved. Each fragment's binding stays null until its
     * view is created.
     */
    fun setupFragments() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        shoppingListFragment = OrderFragment()
        flaggedListFragment = OrderDetailFragment()
        pickedListFragment = OrderDetailsFragment()

        // 2131362140 is the fragment container of the order screen
        supportFragmentManager.beginTransaction().apply {

            this.add(
                2131362140,
                flaggedListFragment,
                flaggedListFragment::class.simpleName
            )
            this.addToBackStack(
                flaggedListFragment::class.simpleName
            )
            this.add(
                2131362140,
                pickedListFragment,
                pickedListFragment::class.simpleName
            )
            this.addToBackStack(
                pickedListFragment::class.simpleName
            )
            this.add(
                2131362140,
                shoppingListFragment,
                shoppingListFragment::class.simpleName
            )
            this.addToBackStack(
                shoppingListFragment::class.simpleName
            )
            this.commitAllowingStateLoss()
        }
    }

    /**
     * A substitute request opens AddProductActivity with the ids from the intent, where missing
     * ids default to -1. Otherwise, without a current order the screen finishes; with one, it
     * reloads intentOrderId, or orderId when intentOrderId is 0.
     */
    fun handleIntent(optional: Intent?) {
        if (optional != null && optional.getBooleanExtra("tag_is_substitute", false)) {

            val substitutedProductId = optional.getLongExtra("tag_product_id", -1)
            val categoryId = optional.getLongExtra("tag_category_id", -1)
            val categoryName = optional.getStringExtra("tag_category_name").toString()
            val orderId = optional.getLongExtra("tag_order_id", -1)
            openAddProduct(substitutedProductId, categoryId, orderId, categoryName)
        } else {
            if (!::currentOrder.isInitialized) {
                finishWithResult()
            } else {
                if (optional != null && optional.hasExtra("tag_order_id")) {
                    intentOrderId = optional.getLongExtra("tag_order_id", 0)

                }

                this.isLoadRequested = true

                if (intentOrderId == 0.toLong()) {
                    val viewModel = viewModel
                    val idToLoad: Long = orderId!!
                    viewModel.orderLoader.loadOrder(idToLoad, OrderLoadCallback(viewModel, idToLoad, 4))
                } else {
                    val viewModel = viewModel
                    val idToLoad = intentOrderId
                    viewModel.orderLoader.loadOrder(idToLoad, OrderLoadCallback(viewModel, idToLoad, 4))
                }
            }
        }
    }

    /**
     * Does nothing until currentOrder is set. The merged order count goes along with the ids, and
     * the result comes back through activityLauncher.
     */
    fun openAddProduct(
        productId: Long,
        categoryId: Long,
        orderId: Long,
        categoryName: String
    ) {
        if (::currentOrder.isInitialized) {
            val intent = Intent(this, AddProductActivity::class.java)
            intent.putExtra("tag_order_id", orderId)
            intent.putExtra("tag_old_product_id", productId)
            intent.putExtra("tag_category_id", categoryId)
            intent.putExtra("tag_category_name", categoryName)
            intent.putExtra("tag_merged_order_count", mergedOrderIds.size)
            activityLauncher?.launch(intent)
        }
    }


    /**
     * Looks only at orders outside the merge. It returns the first with a product that is neither
     * removed nor substituted and has isPicked false, or with an unseen special request; an order
     * instruction alone does not count here. Returns -1 when none is found.
     */
    fun findFirstIncompleteOrderId(): Long {

        for (order in orders) {
            if (!mergedOrderIds.contains(order.orderID)) {

                for (product in order.orderProducts!!) {
                    if (!product.isRemovedOrSubstituted() && false == product.isPicked) {
                        return order.orderID
                    }
                }
                if (!TextUtils.isEmpty(order.specialRequest) && !order.specialRequestIsSeen) {
                    return order.orderID
                }

            }
        }

        return -1;
    }

    /**
     * Uses the order with the given id. A null id or an id that matches no order falls back to
     * currentOrder. The merged ids go along as a serializable ArrayList.
     */
    fun openConsumerRequest(orderId: Long?) {
        var order = currentOrder
        for (item in orders) {
            if (orderId != null && item.orderID == orderId) {
                order = item
            }
        }

        val intent = Intent(this, ConsumerRequestActivity::class.java)
        intent.putExtra("tag_order_id", order.orderID)
        intent.putExtra("tag_special_request", order.specialRequest)
        intent.putExtra("tag_delivery_instruction", order.orderInstruction)
        intent.putExtra("tag_order_title", order.orderTitle)
        intent.putExtra("tag_consumer_name", order.consumerName)
        intent.putExtra("tag_consumer_phone", order.phone)
        intent.putExtra("tag_special_checked", order.specialRequestIsSeen)
        intent.putExtra("tag_order_ids", mergedOrderIds)
        activityLauncher?.launch(intent)
    }

    /**
     * For a substituted product with a replacement, the replacement's id is opened. Products of
     * the same order count toward a limit unless their status is 6, 3 or 2; a null status counts.
     * Counting stops at 2. Exactly one counted product hides the delete button. Example: statuses
     * [1, 3, null] count 2 and keep delete; [2, 6, 1] count 1 and hide it. bundleId must have been
     * set by onCreate.
     */
    fun openProductDetails(product: OrderProduct) {
        var productId = product.orderProductID

        if (product.isSubstituted() && product.substitutedByProduct != null) {
            productId = product.substitutedByProduct!!.orderProductID
        }

        var showAllDelButton = true

        for (order in orders) {
            if (order.orderID == product.orderID) {
                var noOfRequests = 0
                for (orderProductNew in order.orderProducts!!) {

                    if (orderProductNew.orderProductStatus != null
                        && orderProductNew.orderProductStatus == 6
                    ) {
                        continue;
                    }

                    if (orderProductNew.orderProductStatus != null
                        && orderProductNew.orderProductStatus == 3
                    ) {
                        continue;
                    }

                    if (orderProductNew.orderProductStatus != null
                        && orderProductNew.orderProductStatus == 2
                    ) {
                        continue;
                    }
                    ++noOfRequests;
                    if (noOfRequests >= 2) {
                        break;
                    }
                }

                if (noOfRequests == 1) {
                    showAllDelButton = false
                }
            }
        }

        val intent = Intent(this, OrderProductDetailsActivity::class.java)
        intent.putExtra("tag_order_id", product.orderID)
        intent.putExtra("tag_bundle_id", bundleId!!)
        intent.putExtra("tag_product_id", productId)
        intent.putExtra("tag_allow_to_delete", showAllDelButton)
        activityLauncher?.launch(intent)
    }

    fun finishWithResult() {
        // The result carries this activity's own intent as its data.
        setResult(RESULT_OK, intent)

        finish()
        intent.putExtra("tag_order_id", orderId)
        activityLauncher?.launch(getIntent())
    }

    /**
     * performClick on the menu item's view runs the bottom navigation listener just as a tap
     * would. Any index other than 0, 1 or 2 falls back to the picking item.
     */
    fun clickBottomNavItem(index: Int) {
        val menuItem = when (index) {
            0 -> binding?.bottomNavigation?.findViewById<View>(R.id.tab_menu_picking)
            1 -> binding?.bottomNavigation?.findViewById<View>(R.id.tab_menu_priority)
            2 -> binding?.bottomNavigation?.findViewById<View>(R.id.tab_menu_update)
            else -> binding?.bottomNavigation?.findViewById<View>(R.id.tab_menu_picking)
        }

        // Simulate the click event
        menuItem?.performClick()
    }

    fun findAmplitudeDetails(): AmplitudeOrderDetails? = currentAmplitudeDetails()

    /**
     * Exposed to Java under the name amplitudeDetailsByOrder.
     */
    @JvmName("amplitudeDetailsByOrder")
    fun getAmplitudeDetails(): AmplitudeOrderDetails? = currentAmplitudeDetails()

    /**
     * Returns the last entry whose orderID equals orderId. It returns null when none matches or
     * orderId is null.
     */
    fun currentAmplitudeDetails(): AmplitudeOrderDetails? {
        var details: AmplitudeOrderDetails? = null
        for (item in amplitudeDetails) {
            if (item.orderID == orderId) {
                details = item
            }
        }
        return details
    }


    /**
     * Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    fun componentManager(): managers.ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    this.componentManager = managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager!!;
    }

    /**
     * Creates the component manager if needed and returns its generated component.
     */
    override fun b(): Any {
        return componentManager().generatedComponent()
    }
}
