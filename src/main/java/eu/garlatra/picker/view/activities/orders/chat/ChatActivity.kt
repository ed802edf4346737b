package eu.garlatra.picker.view.activities.orders.chat

import android.content.Context
import Aa.ClickHandler
import C5.LazyViewModel
import Da.ClickDispatcher
import N7.OrderProductDetailsBinding
import P3.PreferenceKeys
import W9.ContextListener
import app.base.BaseActivity
import android.app.NotificationManager
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import b6.ViewModelFactories
import eu.garlatra.picker.R
import eu.garlatra.picker.firebase.MyFirebaseMessagingService
import eu.garlatra.picker.view.customVews.CustomToolbar
import eu.garlatra.picker.view.customVews.CustomViewPager
import app.chat3.ChatOrdersObserver
import app.chat3.ChatViewModel
import gc.ViewBinder
import k3.SavedStateHandleHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import s9.ActivityComponentManager
import u9.GeneratedComponentManager

/**
 * Chat screen for a bundle of orders. The current order fills the header, and each other order
 * gets a row with an unread badge.
 */
class ChatActivity : BaseActivity(), GeneratedComponentManager<Any> {

    // region === Component Manager ===
    private val lock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener(ContextListener(this, 9))
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            viewModelCreationHolder = holder
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    private var viewModelCreationHolder: SavedStateHandleHolder? = null
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    // endregion

    // region === ViewModels & Binding ===
    var binding: OrderProductDetailsBinding? = null

    /**
     * Keyed by order id. It only holds rows for orders other than currentOrderId, because
     * populateOrderViews skips the current one.
     */
    private val unreadBadgeViews = HashMap<Long, TextView>()
    val unreadCounts = HashMap<Long, Long>()

    private val viewModelLazy = LazyViewModel(ChatViewModel::class, {viewModelStore}, {defaultViewModelProviderFactory}, {defaultViewModelCreationExtras})
    private val viewModel: ChatViewModel get() = viewModelLazy.value

    val messageList: MutableList<eu.garlatra.domain.models.OrderChatsresult> = ArrayList()
    val sessionList: MutableList<eu.garlatra.domain.models.AmplitudeOrderDetails> = ArrayList()
    val clickedOrders: MutableList<eu.garlatra.domain.models.AmplitudeOrderDetails> get() = sessionList
    val draftList: MutableList<Any> = ArrayList()
    private val messagesObserver = ChatOrdersObserver(this, 0)
    private val unreadObserver = ChatOrdersObserver(this, 1)
    // endregion

    // region === Chat State ===
    var conversationSid: String? = null
    var bundleId: Long = -1L
    var orderIds: ArrayList<Long> = ArrayList()
    var orderNames: ArrayList<String> = ArrayList()
    var consumerPhones: ArrayList<String> = ArrayList()

    // The names the chat fragment reads these lists by.
    val orderIDs: ArrayList<Long> get() = orderIds
    val customerName: ArrayList<String> get() = orderNames
    val phone: ArrayList<String> get() = consumerPhones
    var currentFilter = ""

    /**
     * Static and shared by all instances, so the most recently created ChatActivity sets it.
     */
    companion object {
        @JvmField
        var currentOrderId: Long? = null
        val selectedOrderId: Long? get() = currentOrderId
    }
    // endregion

    // region === Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {

        initInjection(savedInstanceState)
        val view = layoutInflater.inflate(2131558431, null, false)
        // missingId is set before each lookup, so the exception names the first absent view. The
        // last view is only checked, never stored.
        var missingId = 2131362135
        val ordersContainer: LinearLayout? = ViewBinder.findChildViewById(view, 2131362135)
        if (ordersContainer != null) {
            missingId = 2131362519
            val alphaNumberView: TextView? = ViewBinder.findChildViewById(view, 2131362519)
            if (alphaNumberView != null) {
                missingId = 2131362520
                val nameView: TextView? = ViewBinder.findChildViewById(view, 2131362520)
                if (nameView != null) {
                    missingId = 2131362881
                    val pager: CustomViewPager? = ViewBinder.findChildViewById(view, 2131362881)
                    if (pager != null) {
                        missingId = 2131363116
                        val toolbar: CustomToolbar? = ViewBinder.findChildViewById(view, 2131363116)
                        if (toolbar != null) {
                            missingId = 2131363151
                            val secondLayout: LinearLayout? = ViewBinder.findChildViewById(view, 2131363151)
                            if (secondLayout != null) {
                                missingId = 2131363152
                                if (ViewBinder.findChildViewById<LinearLayout>(view, 2131363152) != null) {
                                    val root = view as LinearLayout
                                    binding = OrderProductDetailsBinding(root, ordersContainer, alphaNumberView, nameView, pager, toolbar, secondLayout, 3)
                                    setContentView(root)

                                    // Intent extras
                                    currentOrderId = intent.getLongExtra("tag_order_id", -1L)
                                    // These three extras are required, and a missing one makes the
                                    // cast throw. orderNames and consumerPhones are parallel to
                                    // orderIds, and populateOrderViews indexes orderNames by
                                    // position.
                                    orderIds = intent.getSerializableExtra("tag_order_ids") as ArrayList<Long>
                                    orderNames = intent.getSerializableExtra("tag_orders") as ArrayList<String>
                                    consumerPhones = intent.getSerializableExtra("tag_consumer_phones") as ArrayList<String>
                                    bundleId = intent.getLongExtra("tag_bundle_id", -1L)

                                    // Initialize unread
                                    for (id in orderIds) {
                                        // Seeding every id with 0 keeps the !! in
                                        // updateUnreadBadges from failing for these orders.
                                        unreadCounts[id] = 0L
                                    }

                                    with(viewModel) {
                                        unreadCountLiveData.d(this@ChatActivity, unreadObserver)
                                        messagesLiveData.d(this@ChatActivity, messagesObserver)
                                    }

                                    // Conversation SID
                                    if (intent != null && intent.hasExtra("conversation_sid")) {
                                        conversationSid = intent.getStringExtra("conversation_sid")
                                    }

                                    viewModel.createConversation(bundleId)
                                    // getLongExtra never returns null, so this is -1 when the
                                    // extra is absent.
                                    viewModel.loadOrderChat(currentOrderId!!)
                                    binding?.let {
                                        val chatToolbar = it.toolbar as CustomToolbar
                                        chatToolbar.bundleId = bundleId
                                        chatToolbar.mergedOrderIDs = orderIds
                                    }
                                    binding?.let {
                                        (it.toolbar as CustomToolbar).setOnLeftActionClickListener(ClickHandler(20, this))
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelCreationHolder?.extras = null
    }

    override fun onResume() {
        super.onResume()
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val isActive = MyFirebaseMessagingService.isActive
        // Removes any posted notification with this id each time the screen resumes.
        manager.cancel(6577)
    }
    // endregion

    // region === Helper methods ===
    fun updateUnreadBadges() {
        for (orderId in orderIds) {
            // Every id in orderIds must have an entry in unreadCounts. The read count is stored as
            // a string under a per-order key, defaulting to "0", and a non-numeric value throws
            // NumberFormatException.
            val total = unreadCounts[orderId]!!
            val key = PreferenceKeys.build(orderId, "order_conversation_red_mess")
            val read = b_2.sharedPreferences.getString(key, "0")!!.toLong()
            // Example: 120 total and 15 read gives 105, which shows the 99+ text. A result of 0 or
            // less leaves the badge as it was rather than hiding it.
            val unread = total - read
            if (unread > 0) {
                if (unread > 99) {
                    // The current order has no entry in unreadBadgeViews, so these safe calls do
                    // nothing for it.
                    unreadBadgeViews[orderId]?.text = getString(R.string.new_messages_99_plus)
                } else {
                    unreadBadgeViews[orderId]?.text  = unread.toString()
                }
                unreadBadgeViews[orderId]?.visibility  = View.VISIBLE
            }
        }
    }

    fun populateOrderViews() {
        // Both the badge map and the container are emptied first, so repeated calls do not
        // duplicate rows.
        unreadBadgeViews.clear()
        binding?.let { (it.ordersContainer as LinearLayout).removeAllViews() }

        // currentOrderId must appear in orderIds. Otherwise indexOf returns -1 and the orderNames
        // lookups throw.
        val key = PreferenceKeys.build(currentOrderId!!, "order_alpha_number_")
        val alpha = b_2.sharedPreferences.getString(key, "").toString()
        (binding?.alphaNumberView as TextView?)?.text = alpha
        (binding?.alphaNumberView as TextView?)?.background = b_2.j(this, alpha)
        (binding?.nameView as TextView?)?.text = orderNames[orderIds.indexOf(currentOrderId)]
        binding?.let {
            (it.toolbar as CustomToolbar).setTitle(String.format(
                    Locale.US,
                    getString(R.string.chat_with_consumer_title),
                    orderNames[orderIds.indexOf(currentOrderId)]
            ))
        }

        // Add individual order views
        val size = orderIds.size
        for (i in 0 until size) {
            // Rows are built only for the other orders in the bundle.
            if (currentOrderId != orderIds[i]) {
                val orderView = LayoutInflater.from(this).inflate(R.layout.sub_chat_item_order_detail, null, false)

                val tvAlphaNumber = orderView.findViewById<TextView>(R.id.tvAlphaNumber)
                val tvName = orderView.findViewById<TextView>(R.id.name)
                val tvRedMessages = orderView.findViewById<TextView>(R.id.tv_red_messages)

                unreadBadgeViews[orderIds[i]] = tvRedMessages

                val orderIdString = PreferenceKeys.build(orderIds[i], "order_alpha_number_")
                val orderNumber = b_2.sharedPreferences.getString(orderIdString, "").toString()
                tvAlphaNumber.text = orderNumber
                tvAlphaNumber.setBackground(b_2.j(this, orderNumber))
                tvName.text = orderNames[i]

                // The handler receives position i, which indexes orderIds and orderNames alike.
                orderView.setOnClickListener(ClickDispatcher(this, i, 1))

                binding?.let { (it.ordersContainer as LinearLayout).addView(orderView) }
            }
        }
    }
    // endregion
}
