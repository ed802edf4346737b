/*
 * Hosts the order screen inside OrderActivity. It inflates the layout, checks for four required
 * views and keeps them in binding. In onViewCreated it asks the activity's repository for orders
 * and wires a vertical order list and a horizontal category list to their adapters. Attachment
 * builds a FragmentContextWrapper and a lazily created FragmentComponentManager whose component is
 * looked up once. The layout managers, both PageState scrollers, scrollHandler, currentPosition
 * and scrollListener are shared with PageSyncRunnable and ScrollStepRunnable, which read them, so
 * onViewCreated must run before those runnables.
 */
package app.order.ui

import app.binding.LazyViewModel
import app.ui.support.ViewUtils
import app.format.PriceFormatter
import app.chat.OrderAlphaDialog
import app.chat2.ScrollListener
import app.chat.FilterItem
import app.click.ClickHandler
import app.core.MultiHandler
import app.delegate.TaskHolder
import app.location.ObjectWrapper
import app.order.ui2.OrderLiveDataDispatcher
import app.orders2.MultiViewAdapter
import app.orders2.OrderListAdapter
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import app.views.ViewBinder
import factories.ViewModelFactories
import app.chatview.ChatViewRef
import managers.FragmentComponentManager
import managers.FragmentContextWrapper
import components.GeneratedComponentManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

class OrderFragment : Fragment(), GeneratedComponentManager<Any>, app.orders.OrderPresenter {
    /**
     * Wraps the base context; it is created at most once by initializeContext and returned from
     * getContext.
     */
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Volatile, so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val lock = Any()
    /**
     * Set by whichever onAttach runs first, so the component lookup happens once per instance.
     */
    var injected = false

    var binding: LazyViewModel?=null
    var orderAdapter: OrderListAdapter?=null
    var categoryAdapter: MultiViewAdapter?=null
    lateinit var mActivity: OrderActivity
    var verticalLayout: LinearLayoutManager?=null
    var horizontalLayout: LinearLayoutManager?=null
    /**
     * Last target the vertical list was scrolled to. ScrollStepRunnable measures the distance from
     * it to pick a delay and then stores the new target; for example, going from 5 to 30 is a
     * distance of 25, which gives 1200 ms.
     */
    var currentPosition: Int=0
    var previousPosition: Int=0
    var prevPageState: PageState?=null
    var nextPageState: PageState?=null
    var scrollHandler: Handler?=null
    var tempIndex: Int=0
    var tempCount: Int=0
    var selectionState: OrderAlphaDialog?=null
    val orderItems = ArrayList<Any>()
    val categoryItems = ArrayList<Any?>()
    /**
     * The same instance is added to the vertical list here and again by ScrollStepRunnable after a
     * delayed scroll.
     */
    val scrollListener: ScrollListener=ScrollListener(3,this)
    override var productPosition: Int=0
    override var selectedItemPosition: Int=0
    override val itemsAdapter: OrderListAdapter? get() = orderAdapter
    override fun getOrderActivity(): OrderActivity = mActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        if (!injected) {
            injected = true
            // the lookup creates the component
            (generatedComponent() as FragmentInjector).javaClass
        }
        // Requires the host to be an OrderActivity; any other context fails the cast.
        mActivity = context as OrderActivity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val hiltFragmentContextWrapper: FragmentContextWrapper? = this.contextWrapper

        // Throws IllegalStateException if a wrapper already exists and its activity is not the one
        // now attaching.
        check(
            hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(
                hiltFragmentContextWrapper
            ) === activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }

        initializeContext()
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).javaClass
        }
    }

    override fun generatedComponent(): Any? {
        // created once, guarded by the lock
        if (componentManager == null) {
            synchronized(
                lock
            ) {
                // Re-checked inside the lock because another thread may have built the manager
                // between the outer check and taking the lock.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only while there is no base context and contextReady is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initializeContext()
        return contextWrapper
    }

    var contextReady = false
    fun initializeContext() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentContextWrapper(super.getContext(), this)
            // Computed only once, together with the wrapper, from the base context at that moment.
            contextReady = ViewBinder.isHiltContext(super.getContext())
        }
    }

    /**
     * ViewModels for this fragment come from ViewModelFactories.getFragmentFactory, which is
     * handed the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Looks up each required view in turn and stops at the first one that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_order_screen, container, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.orderScreenButton
        val orderScreenButton = ViewBinder.findRequiredView(rootView, R.id.orderScreenButton) as Button?
        orderScreenButton?.let {
            missingId = R.id.orderScreenTitle
            val orderScreenTitle = ViewBinder.findRequiredView(rootView, R.id.orderScreenTitle) as TextView?
            orderScreenTitle?.let {
                missingId = R.id.verticalList
                val verticalList = ViewBinder.findRequiredView(rootView, R.id.verticalList) as RecyclerView?
                verticalList?.let {
                    missingId = R.id.horizontalList
                    val horizontalList = ViewBinder.findRequiredView(rootView, R.id.horizontalList) as RecyclerView?
                    horizontalList?.let {
                        val relativeLayout = rootView as RelativeLayout
                        binding = LazyViewModel(relativeLayout, orderScreenButton, orderScreenTitle, verticalList, horizontalList, 8)
                        return relativeLayout
                    }
                }
            }
        }

        // Reached when any lookup returns null. If verticalList is absent, for example, missingId
        // already holds R.id.verticalList, and its resource name is reported.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references; binding!! used after this point throws NullPointerException.
        this.binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the returned inflater see a FragmentContextWrapper instead of the
        // raw context.
        return originalInflater.cloneInContext(
            FragmentContextWrapper(
                originalInflater,
                this
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mActivity.binding?.rightLayout?.visibility = View.VISIBLE
        (this.mActivity.binding?.primaryButton as BottomNavigationView?)?.visibility = View.INVISIBLE
        val ids = this.mActivity.intentOrderIds

        // With two or more intent ids, the ids narrow the fetch. With zero or one, null is passed
        // instead, so a single id is never sent.
        if (ids.size >= 2) {
            val viewModel = this.mActivity.viewModel
            viewModel.repository.fetchOrders(this.mActivity.bundleId!!, OrderLiveDataDispatcher(viewModel, 4), ids)
        } else {
            val viewModel = this.mActivity.viewModel
            viewModel.repository.fetchOrders(
                this.mActivity.bundleId!!,
                OrderLiveDataDispatcher(
                    viewModel, 4
                ), null
            )
        }
        selectionState= OrderAlphaDialog()
        // Merged ids and names are copied into the dialog only when there are at least two.
        if(mActivity.mergedOrderIds.size>=2){
            selectionState?.apply { labels.addAll(mActivity.mergedOrderIds); values.addAll(mActivity.mergedOrderNames) }
        }

        // prevPageState drives the vertical list in ScrollStepRunnable and nextPageState the
        // horizontal list in PageSyncRunnable; each gets its targetPosition set before the smooth
        // scroll starts.
        prevPageState=PageState(mActivity,0)
        nextPageState=PageState(mActivity,1)
        orderAdapter= OrderListAdapter(mActivity,orderItems)
        verticalLayout= LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        horizontalLayout= LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        (binding!!.verticalList as RecyclerView).apply {
            layoutManager = verticalLayout
            adapter = orderAdapter
        }
        // The cast does not copy, so the adapter shares categoryItems with this fragment.
        categoryAdapter= MultiViewAdapter(categoryItems as ArrayList<FilterItem>)
        (binding!!.horizontalList as RecyclerView).apply {
            layoutManager = horizontalLayout
            adapter = categoryAdapter
        }
        // Main-looper handler that ScrollStepRunnable uses to post its delayed finishing step.
        scrollHandler = Handler(Looper.getMainLooper())
        PriceFormatter.styleButton(
            binding!!.orderScreenButton as Button,
            getString(R.string.bottom_navigation),
            R.drawable.bottom_navigation_menu,
            resources.getDimensionPixelOffset(R.dimen.button_horizontal_padding),
            resources.getDimensionPixelOffset(R.dimen.button_horizontal_padding)
        )

        (binding!!.orderScreenButton as Button).setOnClickListener(ClickHandler(11,this))

        // The button, both adapters and the dialog each receive a callback object built with this
        // fragment and a numeric code.
        ViewUtils.setupAccessibility(binding!!.orderScreenButton as Button)
        orderAdapter?.userId=ObjectWrapper(21, this)
        orderAdapter?.listener=MultiHandler(19, this)
        (binding!!.verticalList as RecyclerView).addOnScrollListener(scrollListener)
        categoryAdapter?.extra=ChatViewRef(19, this)
        selectionState?.controller=TaskHolder(21, this)
    }
}
