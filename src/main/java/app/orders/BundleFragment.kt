/*
 * Shows the current order bundle and reacts to changes in it, using SharedViewModel use cases to
 * load data and the BundleObserver fields to receive the results. onCreateView builds the binding.
 * onViewCreated registers the activity launcher, observers and click listeners, then calls
 * loadBundle. Each bundle response reaches processData, which replaces orderBundle, rebuilds the
 * items list and the order adapter, and decides the accepted and processType flags. It also writes
 * per-order keys through b_2.b. orderBundle is the state that the other methods share, and several
 * of them dereference it with !!, so they should run only after processData has stored a bundle.
 * The navigation methods start activities through activityLauncher, and onDestroy cancels or
 * disposes every use case this fragment starts.
 */
package app.orders

import A5.ResultCallback

import B.Strings

import C9.OrderLetters

import D.ViewUtils

import Ga.EventObserver

import H9.OrderLetter

import I3.RefreshListener

import I9.ItemTyped

import J9.NoParams
import J9.OrderBundleParams

import L4.ChangeNotifyContinuation

import M0.DispatchLambda

import N9.BundleBinding

import P3.PreferenceKeys

import S9.PermissionManager

import Y3.AdapterCallback

import a.TextFormatter

import app.base.BaseActivity

import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Z_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.nex3z.flowlayout.FlowLayout

import eu.garlatra.domain.models.BundleBody
import eu.garlatra.domain.models.BundleFooter
import eu.garlatra.domain.models.BundleStandartHeader
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.domain.models.Payscale
import eu.garlatra.domain.models.Prebundle
import eu.garlatra.domain.models.User
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import eu.garlatra.picker.view.activities.orders.map.orderMap.OrderMapActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.customVews.CustomTimelineTopView

import g.ResultLauncher

import gc.ViewLookup

import io.sentry.config.a_2

import app.orders2.OrderProductListener

import java.util.ArrayList
import java.util.Locale

import l6.ImageLoader

import p8.JsonParser

import qc.JobHandle
import qc.CoroutineJob

import app.orders2.MultiViewAdapter
import app.orders2.OrderListAdapter

/**
 * Implements RefreshListener so that onViewCreated can register the fragment itself as the swipe
 * layout's refresh listener. Most fields hold state derived from the last bundle shown.
 */
class BundleFragment : BaseHiltFragment(), RefreshListener {

    /**
     * Set in onViewCreated. The navigation methods use ?.launch, so a launch before that point
     * silently does nothing.
     */
    var activityLauncher: ResultLauncher<Intent>? = null

    /**
     * Filled by onCreateView and set back to null in onDestroy. Every binding!! access outside
     * that window throws.
     */
    var binding: BundleBinding? = null
    val vBinding: BundleBinding? get() = binding

    var bundleBody: BundleBody? = null
    var orderBundle: OrderBundle? = null
    /**
     * Pickerpayscale id of the last payscale notice shown. processData compares against it so that
     * the same payscale is announced only once.
     */
    var payscaleId: String? = null
    var refreshing = false
    /**
     * Delegates to refreshing, so reading or writing either name reads or writes the same field.
     */
    var itIsRefreshing by this::refreshing

    /**
     * True once processData finds the bundle past the waiting-for-acceptance state.
     * updateParallelBasket needs it before it will show rerouting.
     */
    var accepted = false
    var orderAdapter: OrderListAdapter? = null
    var bundleAdapter: MultiViewAdapter? = null

    val viewModel: SharedViewModel by viewModels()

    /**
     * Backing list for OrderListAdapter. It is reused across updates and holds an optional header,
     * then every order, then a footer.
     */
    var items: ArrayList<ItemTyped>? = null
    /**
     * Process type of the bundle's first order. It decides map button visibility and whether a
     * route is fetched or the delivery screen is reopened.
     */
    var processType: Int? = null
    /**
     * Order remembered by openOrderDetails before fetchOrder is called, so the later result can be
     * matched to it.
     */
    var pendingOrder: Order? = null
    var flagged = false

    /**
     * Last task posted by flashButton. It is kept so that the next call can cancel it before
     * posting another.
     */
    var toggleRunnable: DelayedTask? = null
    var flag = false
    /**
     * Row list shared with bundleAdapter. updateOnDemandViews shows or hides the list based on
     * whether it is empty.
     */
    val rows = ArrayList<Any>()
    val delayMillis: Long = 800
    /**
     * Posts to the main looper, so the delayed blink task runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Each BundleObserver gets this fragment and its own number. onViewCreated attaches each one
     * to a view model LiveData.
     */
    val bundleObserver = BundleObserver(this, 0)
    val orderObserver = BundleObserver(this, 3)
    val stateObserver = BundleObserver(this, 4)
    val errorObserver = BundleObserver(this, 5)
    val resultObserver = EventObserver(2)
    val loadingObserver = BundleObserver(this, 6)
    val refreshObserver = BundleObserver(this, 7)
    val cartObserver = BundleObserver(this, 8)
    val statusObserver = BundleObserver(this, 9)
    val selectionObserver = BundleObserver(this, 1)
    val dataObserver = BundleObserver(this, 2)

    /**
     * Turns on the rerouting display only if all of these hold: a user parsed from the "user_data"
     * string allows a parallel basket, the bundle is accepted, it has two or more orders, its
     * status is 8 or higher, and its rerouting-done flag is not "true".
     */
    fun updateParallelBasket() {
        if (orderBundle != null) {
            val gson = JsonParser()
            val user = gson.parse(User::class.java, b_2.b.getString("user_data", null)) as User?
            if (user != null && user.allowParallelBasket && accepted) {
                // Example: with 3 orders, status 9 and no stored flag, showRerouting becomes true.
                // With 1 order, nothing changes except the final redraw.
                if (orderBundle!!.orders.size >= 2) {
                    // The status is unwrapped with !!, so a bundle with a null status throws once
                    // the earlier checks pass.
                    val status: Int = orderBundle!!.status!!
                    if (status >= 8) {
                        val bundleReroutingDoneKey = "bundle_rerouting_done_" + orderBundle?.bundleId
                        // The flag is stored as a string, and a missing key reads as "false".
                        if (!java.lang.Boolean.parseBoolean(b_2.b.getString(bundleReroutingDoneKey, "false"))) {
                            val adapter = orderAdapter
                            if (adapter != null) {
                                adapter.showRerouting = true
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            // Redraws the list whenever a bundle exists, even if none of the conditions matched.
            orderAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * When visible is true, shows only the loading panel and hides the empty state,
     * call-to-action, support and map controls. When false, it swaps loading for the reload panel
     * rather than restoring those controls.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding!!.loadingLayout.setVisibility(View.VISIBLE)
            binding!!.noBundleLayout.setVisibility(View.GONE)
            binding!!.callToActionLayout.setVisibility(View.GONE)
            binding!!.supportButton.setVisibility(View.GONE)
            setActionVisible(false)
        } else {
            binding!!.loadingLayout.setVisibility(View.GONE)
            binding!!.reloadLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * When visible is true, swaps the order list for the error panel. When false, restores the
     * list and hides the error panel, leaving the no-bundle and support views as they were.
     */
    fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            binding!!.noBundleLayout.setVisibility(View.GONE)
            binding!!.errorLayout.setVisibility(View.VISIBLE)
            binding!!.ordersRecyclerView.setVisibility(View.GONE)
            binding!!.supportButton.setVisibility(View.GONE)
        } else {
            binding!!.errorLayout.setVisibility(View.GONE)
            binding!!.ordersRecyclerView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only process type 1 bundles touch the map button. For any other type, or a null type, the
     * call has no effect.
     */
    fun setActionVisible(visible: Boolean) {
        val s = processType
        if (s != null && s == 1) {
            if (visible) binding!!.mapButton.setVisibility(View.VISIBLE) else binding!!.mapButton.setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Marks the load as user-initiated so that loadBundle shows the swipe spinner instead of the
     * activity's loading view.
     */
    override fun onRefresh() {
        refreshing = true
        loadBundle()
    }

    /**
     * Removes the "order_alpha_number_" plus orderID key for each order, one edit and apply per
     * order. It needs a non-null orderBundle.
     */
    fun clearOrderPrefs() {
        for (order in orderBundle!!.orders) {
            val key = "order_alpha_number_" + order.orderID
            val edit = b_2.b.edit()
            edit.remove(key)
            edit.apply()
        }
    }

    fun refresh() = loadBundle()

    /**
     * Shows either the swipe spinner or the activity loading view, then asks loadBundleUseCase for
     * the bundle. The result comes back through the view model callback, not through a return
     * value.
     */
    fun loadBundle() {
        if (refreshing)
            binding!!.swipeRefreshLayout.isRefreshing = true
        else
            requireBaseActivity().showLoading()
        val vm = viewModel
        vm.loadBundleUseCase.execute(NoParams(), ViewModelCallback(vm, 4))
    }

    /**
     * Inflates the layout and looks up each required view. It either returns the root view with
     * binding filled or throws naming the first view that was not found.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558508, container, false)
        // the id looked up last is the one reported when a required view is missing
        var missingId = 0
        // Records the id before the lookup, so that missingId names the failing view when the
        // lookup returns null.
        fun <T : View> findRequired(id: Int): T? {
            missingId = id
            @Suppress("UNCHECKED_CAST")
            return ViewLookup.find(view, id) as T?
        }
        // Any null lookup leaves the block through return@run and falls through to the throw
        // below.
        run {
            val notificationsButton = findRequired<Button>(2131361929) ?: return@run
            val actionsFlowLayout = findRequired<FlowLayout>(2131361930) ?: return@run
            val helpButton = findRequired<Button>(2131361952) ?: return@run
            val supportButton = findRequired<Button>(2131361953) ?: return@run
            val contactButton = findRequired<Button>(2131361954) ?: return@run
            val mapButton = findRequired<Button>(2131361955) ?: return@run
            val checkInButton = findRequired<Button>(2131361956) ?: return@run
            val blinkButton = findRequired<Button>(2131362100) ?: return@run
            val timelineView = findRequired<CustomTimelineTopView>(2131362197) ?: return@run
            val welcomeLogo = findRequired<ImageView>(2131362406) ?: return@run
            val noBundleLayout = findRequired<RelativeLayout>(2131362407) ?: return@run
            val prebundleStoreImage = findRequired<ImageView>(2131362408) ?: return@run
            val headerText = findRequired<TextView>(2131362611) ?: return@run
            val welcomeText = findRequired<TextView>(2131362612) ?: return@run
            val prebundleDescriptionText = findRequired<TextView>(2131362613) ?: return@run
            val prebundleOrderIdsText = findRequired<TextView>(2131362614) ?: return@run
            val prebundleBranchText = findRequired<TextView>(2131362615) ?: return@run
            val drariLixLayout = findRequired<LinearLayout>(2131362704) ?: return@run
            // Not kept in the binding, but it must still exist or inflation fails.
            findRequired<LinearLayout>(2131362705) ?: return@run
            val loadingLayout = findRequired<LinearLayout>(2131362706) ?: return@run
            val reloadLayout = findRequired<LinearLayout>(2131362707) ?: return@run
            val errorLayout = findRequired<LinearLayout>(2131362708) ?: return@run
            val callToActionLayout = findRequired<LinearLayout>(2131362720) ?: return@run
            val welcomeLayout = findRequired<LinearLayout>(2131362721) ?: return@run
            val nextPrebundleLayout = findRequired<LinearLayout>(2131362722) ?: return@run
            // The layout root itself is the SwipeRefreshLayout and is passed to BundleBinding in
            // two positions.
            val swipeRefreshLayout = view as SwipeRefreshLayout
            val bundleRecyclerView = findRequired<RecyclerView>(2131362936) ?: return@run
            val ordersRecyclerView = findRequired<RecyclerView>(2131362937) ?: return@run
            binding = BundleBinding(
                swipeRefreshLayout, notificationsButton, actionsFlowLayout, helpButton,
                supportButton, contactButton, mapButton, checkInButton,
                blinkButton, timelineView, welcomeLogo, noBundleLayout, prebundleStoreImage,
                headerText, welcomeText, prebundleDescriptionText, prebundleOrderIdsText, prebundleBranchText,
                drariLixLayout, loadingLayout, reloadLayout, errorLayout,
                callToActionLayout, welcomeLayout, nextPrebundleLayout, swipeRefreshLayout,
                bundleRecyclerView, ordersRecyclerView
            )
            // Reached only when every lookup succeeded.
            return swipeRefreshLayout
        }
        // Reached only after a lookup failed. getResourceName turns the recorded id into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Stops every use case this fragment may have started. Coroutine-backed ones cancel their job
     * if present, and the others are disposed.
     */
    override fun onDestroy() {
        val vm = viewModel
        val actionsJob: JobHandle? = vm.bundleActionsUseCase.job as CoroutineJob?
        actionsJob?.cancel(null)
        vm.loadBundleUseCase.dispose()
        vm.bundleStatusUseCase.dispose()
        val orderStatusJob: JobHandle? = vm.orderStatusUseCase.job as CoroutineJob?
        orderStatusJob?.cancel(null)
        vm.payscaleUseCase.dispose()
        val routeJob: JobHandle? = vm.routeUseCase.job as CoroutineJob?
        routeJob?.cancel(null)
        vm.bundleDetailsUseCase.dispose()
        val mergeJob: JobHandle? = vm.mergeUseCase.job as CoroutineJob?
        mergeJob?.cancel(null)
        // The binding is cleared only after super.onDestroy, so nothing can use binding!! after
        // this point.
        super.onDestroy()
        binding = null
    }

    /**
     * The setup order matters: the launcher and observers must exist before loadBundle at the end,
     * whose results arrive through those observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers here, during view creation and before the fragment starts, which is a
        // requirement of the activity-result API.
        activityLauncher = registerForActivityResult(Z_2(3), ResultCallback(18, this))
        viewModel.bundleLiveData.observe(viewLifecycleOwner, bundleObserver)
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.refreshLiveData.observe(viewLifecycleOwner, refreshObserver)
        viewModel.cartLiveData.observe(viewLifecycleOwner, cartObserver)
        // cartObserver handles both cartLiveData and requestBundleResult.
        viewModel.requestBundleResult.observe(viewLifecycleOwner, cartObserver)
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.statusLiveData.observe(viewLifecycleOwner, statusObserver)
        viewModel.dataLiveData.observe(viewLifecycleOwner, dataObserver)
        viewModel.resultLiveData.observe(viewLifecycleOwner, resultObserver)
        viewModel.orderLiveData.observe(viewLifecycleOwner, orderObserver)
        viewModel.selectionLiveData.observe(viewLifecycleOwner, selectionObserver)
        // The second colour is repeated, so the spinner cycles through three entries.
        val colors = intArrayOf(
            requireBaseActivity().getColor(2131099705), requireBaseActivity()
                .getColor(2131099706), requireBaseActivity().getColor(2131099706)
        )
        binding!!.swipeRefreshLayout.setColorSchemeColors(*colors)
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        // Gives the adapter the same rows list that updateOnDemandViews checks, so changes to rows
        // are seen by both.
        bundleAdapter = MultiViewAdapter(requireBaseActivity(), rows, 4)

        val bundleRecycler = binding!!.bundleRecyclerView
        bundleRecycler.setLayoutManager(LinearLayoutManager(requireBaseActivity()))
        bundleRecycler.setAdapter(bundleAdapter)
        binding!!.checkInButton.setOnClickListener(OrderClickListener(this, 0))
        binding!!.helpButton.setOnClickListener(OrderClickListener(this, 1))
        binding!!.contactButton.setOnClickListener(OrderClickListener(this, 2))
        binding!!.notificationsButton.setOnClickListener(OrderClickListener(this, 3))
        binding!!.supportButton.setOnClickListener(OrderClickListener(this, 4))
        binding!!.mapButton.setOnClickListener(OrderClickListener(this, 5))
        binding!!.actionsFlowLayout.setOnClickListener(OrderClickListener(this, 6))
        ViewUtils.link(
            binding!!.checkInButton,
            binding!!.helpButton,
            binding!!.contactButton,
            binding!!.notificationsButton,
            binding!!.supportButton,
            binding!!.actionsFlowLayout,
            binding!!.mapButton
        )
        // The same AdapterCallback form is later given to each new OrderListAdapter in
        // processData.
        bundleAdapter?.listener = AdapterCallback(12, this)
        binding!!.reloadLayout.setOnClickListener(OrderClickListener(this, 7))
        binding!!.blinkButton.setOnClickListener(OrderClickListener(this, 8))
        // Initial load, which is not marked as a refresh, so the activity loading view is used.
        loadBundle()
    }

    /**
     * Does nothing when no bundle is loaded. Otherwise it shows loading and fetches the current
     * bundle by id.
     */
    fun reloadBundle() {
        if (orderBundle != null) {
            requireBaseActivity().showLoading()
            val vm = viewModel
            vm.bundleActionsUseCase.fetchBundle(orderBundle!!.bundleId, ViewModelCallback(vm, 7), null)
        }
    }

    /**
     * Requires orderBundle to be set. processData calls it right after storing the new bundle.
     */
    fun loadBundleDetails() {
        val vm = viewModel
        vm.bundleDetailsUseCase.execute(OrderBundleParams(orderBundle!!.bundleId, null), ViewModelCallback(vm, 9))
    }

    fun bindBundle(body: BundleBody) = processData(body)

    /**
     * Applies a freshly loaded body. It replaces orderBundle and the items list, refreshes
     * per-order stored keys, rebuilds the order adapter for statuses 3, 5 and 8, sets accepted and
     * processType, and then updates the prebundle, check-in, payscale and card views.
     */
    fun processData(body: BundleBody) {
        // Runs here against the previous bundle and again at the end against the new one.
        updateFooterVisibility()
        binding!!.noBundleLayout.setVisibility(View.GONE)
        // A null lstOrder means there is no current bundle and is handled in the else branch.
        if (body.lstOrder != null) {
            val bundle = orderBundle
            // This runs before orderBundle is replaced, so it clears keys of the previous bundle's
            // orders. Example: if the new first order has status 8 and the old bundle's rerouting
            // flag is "true", nothing is cleared. A status below 7, or an empty new order list,
            // always clears.
            if (bundle != null && bundle.orders.isNotEmpty()) {
                val firstOrder = body.lstOrder!!.orders.firstOrNull()
                if (firstOrder != null && firstOrder.orderStatus!! >= 7) {
                    val bundleReroutingDoneKey = "bundle_rerouting_done_" + orderBundle!!.bundleId
                    if (!java.lang.Boolean.parseBoolean(b_2.b.getString(bundleReroutingDoneKey, "false"))) {
                        clearOrderPrefs()
                    }
                } else clearOrderPrefs()
            }
            // Mirrors the bundle on MainActivity so the activity sees the same object.
            orderBundle = body.lstOrder
            (requireBaseActivity() as MainActivity).orderBundle = orderBundle
            // Reuses the list instance so that an adapter still holding it sees the new content.
            if (items == null) items = ArrayList() else items!!.clear()
            val ordersCount: Int? = orderBundle?.orders?.size
            // The header is added only when at least one order exists. It takes store details from
            // the first order and payment details from the bundle.
            if (ordersCount!! > 0) {
                val hasActiveOrder = "pref_is_there_active_order"
                val a = true.toString()
                val edit = b_2.b.edit()
                edit.putString(hasActiveOrder, a)
                edit.apply()
                val activeOrder: Order? = orderBundle?.orders?.get(0)
                processType = orderBundle?.orders?.get(0)?.orderProcessType
                items!!.add(
                    BundleStandartHeader(
                        activeOrder?.storeName,
                        activeOrder?.storeAddress,
                        activeOrder?.storeImage,
                        orderBundle?.bundlePayment,
                        orderBundle?.bundlePaymentDesc,
                        orderBundle?.beAtStore
                    )
                )
            }
            // Items now end with the orders in bundle order. The footer is added below only for
            // statuses 3, 5 and 8.
            items!!.addAll(orderBundle?.orders!!)
            loadBundleDetails()
            var isOneOrderMoved = false
            // For each order, it restores the merge checkbox from its stored string, which
            // defaults to false, and stores the estimated delivery under that order's deliver-by
            // key.
            for (order in orderBundle!!.orders) {
                val key: String =
                    PreferenceKeys.keyFor(order.orderID, "pref_order_checked_for_merge")
                val isCheckedForMerge: String = b_2.b.getString(key, "false")!!
                order.checkedForMerge = java.lang.Boolean.parseBoolean(isCheckedForMerge)
                // If a_2.Y yields an empty string for any order id, every order's letter is
                // reassigned below.
                if (TextUtils.isEmpty(a_2.Y(order.orderID))) {
                    isOneOrderMoved = true
                }
                val orderId = order.orderID
                val estimatedDelivery = order.estimatedDelivery
                val deliverByKey: String = PreferenceKeys.keyFor(orderId, "order_deliver_by")
                val edit = b_2.b.edit()
                edit.putString(deliverByKey, estimatedDelivery)
                edit.apply()
            }
            // Assigns letters by position. Order 0 gets OrderLetters.all[0], order 1 gets
            // OrderLetters.all[1], and so on.
            if (isOneOrderMoved) {
                val size = orderBundle!!.orders.size
                for (a in 0 until size) {
                    val key: String =
                        PreferenceKeys.keyFor(
                            orderBundle!!.orders.get(a).orderID,
                            "order_alpha_number_"
                        )
                    var b: String
                    try {
                        // If the position has no letter, or the entry cannot be cast, an empty
                        // string is stored instead.
                        b = (OrderLetters.all.get(a) as OrderLetter).letter
                    } catch (e: Exception) {
                        e.printStackTrace()
                        b = ""
                    }
                    val edit = b_2.b.edit()
                    edit.putString(key, b)
                    edit.apply()
                }
            }
            val status: Int? = orderBundle?.status
            // Only statuses 3, 5 and 8 get an order list. Any other status, or null, shows the
            // no-bundle layout and leaves orderAdapter as it was.
            if ((status == null || status != 3) && (status == null || status != 5) && (status == null || status != 8)) {
                binding!!.noBundleLayout.setVisibility(View.VISIBLE)
            } else {
                val current = orderBundle
                if (current != null) {
                    val orders = current.orders!!
                    if (!orders.isEmpty()) {
                        orderBundle?.bundlePayment
                        orderBundle?.bundlePaymentDesc
                    }
                }
                val footer = BundleFooter(orderBundle!!.estimatedDuration)
                items!!.add(footer)
                val activity = requireBaseActivity()
                val bundleId: Long? = orderBundle?.bundleId
                // A new adapter is built on every qualifying update and wired to the shared items
                // list.
                orderAdapter = OrderListAdapter(
                    activity,
                    bundleId,
                    items!!,
                    accepted,
                    DispatchLambda(4, this),
                    AdapterCallback(12, this)
                )
                val ordersRecycler = binding!!.ordersRecyclerView
                ordersRecycler.setLayoutManager(LinearLayoutManager(requireBaseActivity()))
                ordersRecycler.setAdapter(orderAdapter)
            }
            val current = orderBundle
            // Status 3 with isAccepted false means the bundle still waits for the user. !! throws
            // if isAccepted is null in that case.
            val waitingForAcceptance =
                current != null && current.status == 3 && !orderBundle?.isAccepted!!
            if (waitingForAcceptance) {
                accepted = false
                val adapter = orderAdapter
                if (adapter != null) {
                    // Shows full rows while waiting. The accepted branch below switches to compact
                    // rows.
                    adapter.compact = false
                    adapter.notifyDataSetChanged()
                }
                // The call-to-action is shown only when the body requests it, and chat is hidden
                // while waiting.
                if (!body.showCallToAction) {
                    binding!!.callToActionLayout.setVisibility(View.GONE)
                } else {
                    binding!!.callToActionLayout.setVisibility(View.VISIBLE)
                }
                (requireBaseActivity() as MainActivity).updateChatVisibility(false)
            } else {
                accepted = true
                val adapter = orderAdapter
                if (adapter != null) {
                    adapter.compact = true
                    adapter.notifyDataSetChanged()
                }
                binding!!.callToActionLayout.setVisibility(View.GONE)
                setActionVisible(true)
                if (orderBundle != null && orderBundle!!.status != null) {
                    val bundleStatus: Int? = orderBundle?.status
                    // Chat visibility follows the user's showConversation setting only from status
                    // 8 on.
                    if (bundleStatus!! >= 8) {
                        val activity = requireBaseActivity() as MainActivity
                        val user: User? = activity.user
                        activity.updateChatVisibility(user?.showConversation)
                    }
                }
                orderAdapter?.notifyDataSetChanged()
                // Process types 2 and 3 fetch a route. Other types instead try to reopen an active
                // delivery below.
                if (processType == 2 || processType == 3) {
                    val vm = viewModel
                    vm.bundleActionsUseCase.fetchRoute(ViewModelCallback(vm, 6))
                }
            }
            if (orderBundle!!.status != null) {
                val bundleStatus: Int = orderBundle!!.status!!
                // From status 8 on, merging is disabled on whichever adapter is current.
                if (bundleStatus >= 8) {
                    orderAdapter?.mergeEnabled = false
                }
            }
            if (processType != 2 && processType != 3) {
                openDeliveryIfActive()
            }
        } else {
            // No bundle: stored keys of the old bundle's orders are cleared before the reference
            // is dropped, then the bundle-specific controls are hidden.
            if (orderBundle != null) clearOrderPrefs()
            orderBundle = null
            (requireBaseActivity() as MainActivity).orderBundle = null
            binding!!.noBundleLayout.setVisibility(View.VISIBLE)
            (requireBaseActivity() as MainActivity).updateChatVisibility(false)
            binding!!.callToActionLayout.setVisibility(View.GONE)
            setActionVisible(false)
            binding!!.supportButton.setVisibility(View.GONE)
        }
        val prebundle: Prebundle? = body.nextPrebundle
        // The last expression is Unit when a prebundle exists and null otherwise. Only the null
        // case hides the layout below.
        val ignore: Unit? = if (prebundle != null) {
            binding!!.nextPrebundleLayout.setVisibility(View.VISIBLE)
            ImageLoader.load(
                requireBaseActivity(),
                prebundle.storeImage,
                binding!!.prebundleStoreImage
            )
            // Formats the order ids into the string resource.
            TextFormatter.setFormatted(2131952443, binding!!.prebundleOrderIdsText, prebundle.orderIDs)
            binding!!.prebundleBranchText.setText(prebundle.branchName)
            binding!!.prebundleDescriptionText.setText(prebundle.description)
        } else
            null
        if (ignore == null) binding!!.nextPrebundleLayout.setVisibility(View.GONE)
        // Only an explicit false shows the check-in and welcome views. Null leaves them as they
        // were.
        if (java.lang.Boolean.FALSE.equals(body.isCheckedIn)) {
            binding!!.checkInButton.setVisibility(View.VISIBLE)
            val gson = JsonParser()
            val user = gson.parse(User::class.java, b_2.b.getString("user_data", null)) as User?
            val firstWelcome = "Hey "
            val interestedEnd = ", Welcome back!"
            val welcomeMessage: String =
                Strings.concat(firstWelcome, user?.firstName, interestedEnd)
            binding!!.welcomeText.setText(welcomeMessage)
            binding!!.welcomeLogo.setImageResource(2131231024)
            binding!!.welcomeLayout.setVisibility(View.VISIBLE)
        }
        val newPayscale: Payscale? = body.newPayscale
        // The id is set before the notice shows, so a reload before it is answered shows no second copy.
        if (newPayscale != null && newPayscale.pickerPayscaleID != payscaleId) {
            payscaleId = newPayscale.pickerPayscaleID
            val activity = requireBaseActivity()
            val message: String = newPayscale.message!!
            a_2.m0(
                activity,
                null,
                message,
                getString(2131952464),
                null,
                null,
                ChangeNotifyContinuation(14, this),
                null,
                1522
            )
        }
        // Runs after the bundle and accepted state are final, because updateParallelBasket reads
        // both.
        updateCardVisibility()
        updateParallelBasket()
        updateFooterVisibility()
    }

    /**
     * The support button is visible only when the first order has process type 2 and the bundle
     * status is not 3. Every other case hides it, including when there is no bundle.
     */
    fun updateFooterVisibility() {
        val bundle = orderBundle
        if (bundle != null && !bundle.orders.isEmpty()) {
            val orderProcessType = orderBundle!!.orders.get(0).orderProcessType
            if (orderProcessType != null && orderProcessType == 2) {
                val current = orderBundle
                if (current != null) {
                    val status = current.status
                    if (status != null && status == 3) {
                        binding!!.supportButton.setVisibility(View.GONE)
                        return
                    }
                }
                binding!!.supportButton.setVisibility(View.VISIBLE)
                return
            }
        }
        binding!!.supportButton.setVisibility(View.GONE)
    }

    /**
     * Reopens the delivery screen when stored background state names a bundle and an order that
     * belongs to the current bundle, and the GPS provider is on.
     */
    fun openDeliveryIfActive() {
        if (TextUtils.isEmpty(
                b_2.b.getString("app_bg_state_order_delivery_bundle_id", "").toString()
            )
        ) {
            return
        }
        val idBundle = b_2.b.getString("app_bg_state_order_delivery_bundle_id", "").toString()
            .lowercase(Locale.ROOT)
        // Lowercasing makes any casing of "null" count as no stored bundle.
        if ("null" == idBundle) {
            return
        }
        // A missing order id reads as "-1". Both stored ids must be numeric, since toLong throws
        // otherwise.
        val idOrder: Long =
            b_2.b.getString("app_bg_state_order_delivery_order_id", "-1")!!.toLong()
        // Requires a loaded bundle. processData calls this only after setting one.
        val orders = orderBundle?.orders!!
        var isOrderInBundle = false
        // The whole list is scanned, so a matching id anywhere in the bundle counts.
        for (order in orders) {
            if (idOrder == order.orderID) {
                isOrderInBundle = true
            }
        }
        if (isOrderInBundle) {
            val locationManager: LocationManager? = PermissionManager.locationManager
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val deliveryIntent = Intent(requireBaseActivity(), DeliveryActivity::class.java)
                deliveryIntent.putExtra(
                    "tag_bundle_id",
                    b_2.b.getString("app_bg_state_order_delivery_bundle_id", "-1")!!.toLong()
                )
                activityLauncher?.launch(deliveryIntent)
            }
        }
    }

    /**
     * onlyForNavigation is true for status 3 bundles and false for status 5, based on the calls in
     * openOrderDetails.
     */
    fun openOrderMap(onlyForNavigation: Boolean, order: Order) {
        val bundleId: Long? = orderBundle?.bundleId
        val storeName = order.storeName
        val storeAddress = order.storeAddress
        val storeLatitude = order.storeLatitude
        val storeLongitude = order.storeLongitude
        val intent = Intent(requireBaseActivity(), OrderMapActivity::class.java)
        intent.putExtra("tag_opened_only_for_navigation", onlyForNavigation)
        intent.putExtra("tag_bundle_id", bundleId)
        intent.putExtra("tag_store_name", storeName)
        intent.putExtra("tag_store_address", storeAddress)
        intent.putExtra("tag_store_latitude", storeLatitude)
        intent.putExtra("tag_store_longitude", storeLongitude)
        intent.putExtra("tag_order_process_type", order.orderProcessType)
        activityLauncher?.launch(intent)
    }

    /**
     * The bundle id comes from orderBundle!!, so this needs a loaded bundle even when order is
     * null.
     */
    fun openReceipt(order: Order?) {
        val intent = Intent(requireBaseActivity(), CydaLixActivity::class.java)
        intent.putExtra("tag_order_id", order?.orderID)
        intent.putExtra("tag_bundle_id", orderBundle!!.bundleId)
        activityLauncher?.launch(intent)
    }

    /**
     * Chooses a screen from the bundle status. Status 3 opens the map for navigation only, and 5
     * opens the full map. Otherwise, if the rerouting flag is "true", a route is fetched; if not,
     * process types 2 and 3 fetch the order and other types open OrderActivity.
     */
    fun openOrderDetails(order: Order) {
        val status: Int? = orderBundle!!.status
        if (status == null || status != 3) {
            if (status == null || status != 5) {
                val bundleReroutingDoneKey = "bundle_rerouting_done_" + orderBundle!!.bundleId
                if (java.lang.Boolean.parseBoolean(b_2.b.getString(bundleReroutingDoneKey, "false"))) {
                    val vm = viewModel
                    vm.bundleActionsUseCase.fetchRoute(ViewModelCallback(vm, 6))
                } else {
                    if (order.orderProcessType != 2 && order.orderProcessType != 3) {
                        // Saves every listed order's current checkbox state first, so that the ids
                        // collected next reflect what is on screen.
                        for (item in items!!) {
                            if (item is Order) {
                                val key: String =
                                    PreferenceKeys.keyFor(item.orderID, "pref_order_checked_for_merge")
                                val checked = item.checkedForMerge.toString()
                                val edit = b_2.b.edit()
                                edit.putString(key, checked)
                                edit.apply()
                            }
                        }
                        // Example: if orders 11 and 12 are checked and 13 is not, tag_order_ids
                        // carries [11, 12].
                        val ids = ArrayList<Long>()
                        for (bundleOrder in orderBundle!!.orders) {
                            val key: String =
                                PreferenceKeys.keyFor(bundleOrder.orderID, "pref_order_checked_for_merge")
                            val checked: String = b_2.b.getString(key, "false")!!
                            if (java.lang.Boolean.parseBoolean(checked)) {
                                ids.add(bundleOrder.orderID)
                            }
                        }
                        val intent = Intent(requireBaseActivity(), OrderActivity::class.java)
                        intent.putExtra("tag_bundle_id", orderBundle!!.bundleId)
                        intent.putExtra("tag_order_id", order.orderID)
                        intent.putExtra("tag_order_ids", ids)
                        activityLauncher?.launch(intent)
                        return
                    }
                    // The order is remembered so that the fetchOrder result can be tied back to
                    // it.
                    if (orderBundle != null) {
                        pendingOrder = order
                        val vm = viewModel
                        vm.bundleActionsUseCase.fetchOrder(order.orderID, ViewModelCallback(vm, 5))
                    }
                }
            } else {
                openOrderMap(false, order)
            }
        } else {
            openOrderMap(true, order)
        }
    }

    /**
     * Toggles the button's selected state and reschedules one DelayedTask 800 ms later. Repeated
     * calls cancel the pending task, so only the latest one runs.
     */
    fun flashButton() {
        binding!!.blinkButton.setSelected(!binding!!.blinkButton.isSelected())
        val runnable = toggleRunnable
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }
        toggleRunnable = DelayedTask(this, 1)
        handler.postDelayed(toggleRunnable!!, delayMillis)
    }

    /**
     * The card is shown whenever the user is null or has an empty or null drariLixID.
     */
    fun updateCardVisibility() {
        val user: User? = (requireBaseActivity() as MainActivity).user
        if (!TextUtils.isEmpty(user?.drariLixID)) {
            binding!!.drariLixLayout.setVisibility(View.GONE)
        } else {
            binding!!.drariLixLayout.setVisibility(View.VISIBLE)
        }
    }

    /** The on-demand bundle list is shown only while it has rows. */
    fun updateOnDemandViews() {
        binding!!.bundleRecyclerView.setVisibility(if (rows.isEmpty()) View.GONE else View.VISIBLE)
    }
}
