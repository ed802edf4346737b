package eu.garlatra.picker.view.activities.orders.addProduct

import C5.ActivityBinding
import C5.LazyViewModel
import Ga.EventObserver
import W9.BackPressCallback
import W9.ContextListener
import app.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.fragment.app.Z_2
import androidx.lifecycle.ViewModelProvider
import b6.ViewModelFactories
import app.ui2.BranchProductsFragment
import addproduct.fragment.AddProductFragment
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Product
import eu.garlatra.domain.requestBodies.ProductAddRequestBody
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomSearchView
import eu.garlatra.picker.view.customVews.CustomToolbar
import app.components.AddProductObserver
import app.components.ProductViewModel
import fb.SearchResultsFragment
import g.ActivityResultLauncher
import gc.ViewBinder
import k3.SavedStateHandleHolder
import s9.ActivityComponentManager
import u9.GeneratedComponentManager
import java.util.ArrayList

/**
 * Screen that swaps a branch product list, a product detail and search results inside
 * R.id.mainFragment. Most actions read currentOrder, so they only work once an order has been
 * assigned.
 */
class AddProductActivity : BaseActivity(), GeneratedComponentManager<Any> {

    // region === Components (injection, base Hilt wiring) ===
    private val lock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener(ContextListener(this, 8))
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Double-checked locking. The volatile field makes a finished instance visible to other
     * threads, and the lock ensures only one manager is ever created.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) componentManager = ActivityComponentManager(this) }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * This is where super.onCreate runs, so onCreate must call this first and never call super
     * itself. An invalid holder gets the default creation extras, and onDestroy clears them again.
     */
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
    /**
     * Every view model from viewModelLazy is built through this wrapped factory, because the lazy
     * reads defaultViewModelProviderFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    // endregion

    // region === View binding ===
    var binding: ActivityBinding? = null
    // endregion

    // region === Result launcher ===
    private var activityResultLauncher2: ActivityResultLauncher<*>? = null
    // endregion

    // region === ViewModel & args ===
    private val viewModelLazy = LazyViewModel(ProductViewModel::class, {viewModelStore}, {defaultViewModelProviderFactory}, {defaultViewModelCreationExtras})
    /**
     * The first read happens in setup(), after initInjection has run.
     */
    val viewModel: ProductViewModel get() = viewModelLazy.value

    /**
     * -1 means "not supplied". hasOldProduct depends on this sentinel.
     */
    var orderId: Long = -1L
    var oldProductId: Long = -1L
    private var searchQuery: String? = ""
    val products: MutableList<Product> = ArrayList()
    private var timestamp: Long = 0L
    private var retryCount = 0
    private var selectedCategoryId: Long? = null
    private var categoryId: Long? = null
    private var categoryName = ""
    private var isLoadingEnabled = true

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * searchProducts, filterByCategory, showOrderProductsFragment and finishPicking all read it.
     */
    lateinit var currentOrder: Order
    var amplitudeOrderDetails: AmplitudeOrderDetails? = null
    /**
     * Stays 1 unless the intent carries tag_merged_order_count.
     */
    var mergedOrderCount = 1
    val mergedOrdersCount: Int get() = mergedOrderCount
    // endregion

    // region === Observers ===
    private val sharedObserver = EventObserver(6)

    private val searchStateObserver = AddProductObserver(this, 0)
    private val loadingObserver = AddProductObserver(this, 1)
    private val errorObserver = AddProductObserver(this, 2)
    private val productsObserver = AddProductObserver(this, 3)
    private val orderObserver = AddProductObserver(this, 4)
    private val selectionObserver = AddProductObserver(this, 5)
    // endregion

    // region === Fragments ===
    private var orderProductsFragment: BranchProductsFragment? = null
    private var productDetailFragment: AddProductFragment? = null
    private var searchResultsFragment: SearchResultsFragment? = null
    // endregion

    // region === Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)
        val view = layoutInflater.inflate(2131558428, null, false)
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent. For example, if mainFragment exists but the search view does not, the search
        // view's id is reported.
        var missingId = R.id.mainFragment
        if (ViewBinder.findChildViewById<FrameLayout>(view, R.id.mainFragment) != null) {
            missingId = 2131362188
            val searchView: CustomSearchView? = ViewBinder.findChildViewById(view, 2131362188)
            if (searchView != null) {
                missingId = 2131363112
                val toolbar: CustomToolbar? = ViewBinder.findChildViewById(view, 2131363112)
                if (toolbar != null) {
                    val root = view as LinearLayout
                    binding = ActivityBinding(root, searchView, toolbar, 9)
                    setContentView(root)
                    setup()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras so the holder keeps nothing from this destroyed instance.
        viewModelCreationHolder?.extras = null
    }

    private fun setup() {
        // Must be registered during onCreate. registerForActivityResult throws
        // IllegalStateException once the activity is STARTED.
        activityResultLauncher2 = registerForActivityResult(Z_2(3)) { }

        // Bound to this activity's lifecycle, so the callback is removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 5))

        with(viewModel) {
            searchState.d(this@AddProductActivity, searchStateObserver)
            isLoading.d(this@AddProductActivity, loadingObserver)
            errorMessage.d(this@AddProductActivity, errorObserver)
            productsLiveData.d(this@AddProductActivity, productsObserver)
            getOrderLiveData.d(this@AddProductActivity, orderObserver)
            mergedOrderCount = intent.getIntExtra("tag_merged_order_count", 1)
            selectionOrderLiveData.d(this@AddProductActivity, selectionObserver)
            selectionEventLiveData2.d(this@AddProductActivity, sharedObserver)
        }

        // Every observer is attached before handleIntent starts loading the order.
        handleIntent(intent)
    }
    // endregion

    // region === Intent & UI ===
    private fun handleIntent(intent: Intent) {

        orderId = intent.getLongExtra("tag_order_id", -1L)
        oldProductId = intent.getLongExtra("tag_old_product_id", -1L)

        // A missing extra yields -1 here, not null.
        categoryId = intent.getLongExtra("tag_category_id", -1L)
        categoryName = intent.getStringExtra("tag_category_name").toString()

        viewModel.loadOrder(orderId)

        // Toolbar back is routed through the dispatcher, so it runs the same BackPressCallback as
        // system back.
        binding?.let { (it.toolbar as CustomToolbar).setOnBackClickListener(onBackPressedDispatcher) }
        binding?.let {
            (it.searchView as CustomSearchView).setOnSearchListener { searchKey ->
                searchProducts(searchKey, false)
            }
        }

        viewModel.subscribeOnOrderChanged(orderId)
    }

    fun hasOldProduct() = oldProductId != -1L

    /** Drops the search query and goes back to the screen shown before the current one. */
    fun resetSearch() {
        searchQuery = ""
        supportFragmentManager.popBackStackImmediate()
        updateCurrentFragment()
    }
    // endregion

    // region === Order & UI logic ===
    fun searchProducts(query: String?, searchByEvent: Boolean) {
        // Only event-driven searches keep the query. Any other search resets the stored query to
        // "".
        searchQuery = if (searchByEvent) query else ""

        // A null or empty query clears the results locally without calling the view model.
        if (TextUtils.isEmpty(query)) {
            products.clear()
            refreshSearchResults()
        }
        else {
            showLoading()
            viewModel.searchProduct(currentOrder.branchID, query, searchByEvent)
        }
    }

    fun filterByCategory(id: Long?, categoryName: String) {
        selectedCategoryId = id
        showLoading()
        viewModel.loadProducts(currentOrder.branchID, selectedCategoryId)
    }

    fun finishPicking() {
        hideLoading()
        // fails when no order has been loaded yet
        currentOrder
        val lastTime = System.currentTimeMillis().toString()
        // The timestamp is stored as a milliseconds string. edit {} applies asynchronously by
        // default.
        b_2.sharedPreferences.edit { putString("pref_user_item_piking_last_time", lastTime) }

        // The caller receives result code 1025.
        setResult(1025)
        finish()
    }

    fun showOrderProductsFragment() {
        orderProductsFragment = BranchProductsFragment()
        val b = Bundle()
        b.putInt("tag_branch_id", currentOrder.branchID)
        orderProductsFragment?.arguments = b
        // Each call builds a new fragment that replaces whatever is shown.
        replaceFragment(R.id.mainFragment, orderProductsFragment!!)
        (binding?.searchView as CustomSearchView?)?.visibility = View.VISIBLE
    }

    fun showProductDetails(product: Product?) {

        // A detail screen already showing is reused via setProduct, and a null product is passed
        // straight through. The search view is hidden while details show.
        if (currentFragment is AddProductFragment) {
            productDetailFragment?.setProduct(product)
        }
        else {
            productDetailFragment = AddProductFragment()
            val b = Bundle()
            b.putSerializable("tag_product", product)
            productDetailFragment?.arguments = b
            replaceFragment(R.id.mainFragment, productDetailFragment!!)
        }
        (binding?.searchView as CustomSearchView?)?.visibility = View.GONE
    }

    /** Adds [quantity] of product [productId] to the order; the view model's result finishes the screen. */
    fun showAddProduct(productId: Long, quantity: Int) {
        showLoading()
        viewModel.addProduct(ProductAddRequestBody(orderId, productId, currentOrder.branchID, quantity, null, null))
    }

    /** Replaces product [oldProductId] of the order by [quantity] of product [productId]. */
    fun showProductSubstitute(productId: Long, oldProductId: Long, quantity: Int) {
        showLoading()
        viewModel.substituteProduct(ProductSubstituteRequestBody(orderId, productId, oldProductId, quantity, null, null))
    }

    /** Called once [products] holds a new response: ends the loading that the search or filter started. */
    fun updateProductsList() {
        hideLoading()
    }

    companion object {
        /**
         * Called from the scan screen: withScanAction = false leaves the scanner for the order's
         * product list (the open cart); true shows the scanner again.
         */
        fun openScanWithOpenCart(activity: androidx.fragment.app.FragmentActivity, withScanAction: Boolean) {
            val addProductActivity = activity as AddProductActivity
            if (withScanAction) {
                addProductActivity.replaceFragment(R.id.mainFragment, app.scan.BarcodeScanFragment())
            } else {
                addProductActivity.showOrderProductsFragment()
            }
        }
    }

    fun refreshSearchResults() {
        // updateProducts is called only when a results fragment is already showing. A newly
        // created one receives no list here.
        if (currentFragment is SearchResultsFragment) {
            searchResultsFragment?.updateProducts(products)
        }
        else {
            searchResultsFragment = SearchResultsFragment()
            replaceFragment(R.id.mainFragment, searchResultsFragment!!)
        }
        (binding?.searchView as CustomSearchView?)?.visibility = View.VISIBLE
    }
    // endregion
}
