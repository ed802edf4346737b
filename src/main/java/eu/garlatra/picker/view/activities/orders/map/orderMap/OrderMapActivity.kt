/*
 * Shows one store on a map for an order bundle and lets the user either report being at the store
 * or leave with a result for the caller. onCreate reads the bundle id, store details and process
 * type from the launching intent, builds the view, requests the map, sets drawer items and button
 * text by process type, attaches the three view-model title observers and starts loading the
 * bundle. The coordinates are read before the map is requested, so f can pin the store once the
 * map arrives. The toolbar's left action and the first button both leave through finishPicking.
 */
package eu.garlatra.picker.view.activities.orders.map.orderMap

import Y3.t_2
import analytics.Analytics
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import databinding.OrderMapActivityViewBinding
import eu.garlatra.picker.R
import java.util.Locale
import lc.v_2
import model.OrderProcessType
import n6.c_2
import ordermap.OrderMapViewModel
import app.ui.support.ViewUtils

class OrderMapActivity : BaseActivity(), l6.b_2, u9.b_2 {

    /**
     * Filled in inject from the component manager: its b field receives the creation extras there
     * and is cleared in onDestroy.
     */
    private var extrasHolder: k3.a_2? = null

    /**
     * Volatile so that a manager published inside the lock by one thread is seen by the unlocked
     * null check in other threads.
     */
    @Volatile
    private var activityComponentManager: s9.b_2? = null
    private val componentManagerLock = Any()
    /**
     * Set true by the first context-available callback; the guard makes any later callback leave
     * it unchanged.
     */
    private var injected = false

    private lateinit var mMap: t_2
    private var binding: OrderMapActivityViewBinding? = null
    private var bundleId: Long = 0L
    private var storeName: String? = null
    private var storeAddress: String? = null
    /**
     * Both fall back to 0.0 when the intent lacks them, which puts the pin at latitude 0,
     * longitude 0.
     */
    private var storeLatitude = 0.0
    private var storeLongitude = 0.0

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    val viewModel: OrderMapViewModel by viewModels()

    /**
     * Replaced in onCreate by the intent extra, whose own fallback is 1; any value other than
     * DELIVER or RETURN gets the collect layout.
     */
    private var processType = OrderProcessType.COLLECT.value

    private val titleObserver = Observer<String?> { title ->
        title?.let {
            binding?.titleView?.text = it
        }
    }

    /**
     * This observer and the warning one both write the info title, so the last emission wins and
     * replaces the formatted warning set in onCreate; null emissions are ignored.
     */
    private val infoTitleObserver = Observer<String?> { title ->
        title?.let {
            binding?.infoView?.setInfoTitle(it)
        }
    }

    private val warningTitleObserver = Observer<String?> { title ->
        title?.let {
            binding?.infoView?.setInfoTitle(it)
        }
    }

    /**
     * Goes through componentManager(), so the first call creates the manager.
     */
    override fun b(): Any = componentManager().b()

    // Once the map is available, enable its location controls and pin the store
    override fun f(googleMap: t_2) {
        this.mMap = googleMap

        // Either the fine or the coarse check returning 0 is enough; if both return anything else
        // the map gets no camera move and no store pin.
        if (x1.a_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
            x1.a_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") == 0
        ) {

            mMap.y()

            mMap.r().y()

            mMap.r().x()

            val latLng = LatLng(storeLatitude, storeLongitude)
            mMap.v(a.b_2.A(latLng))

            val drawable = getDrawable(R.drawable.ic_order_map_store_pin)

            // The drawable must be a BitmapDrawable for this cast; it is scaled to 120 by 120
            // pixels with filtering off.
            val smallMarker = Bitmap.createScaledBitmap((drawable as BitmapDrawable).bitmap, 120, 120, false)

            val markerOptions = c_2()
            markerOptions.b = latLng
            markerOptions.c = storeName
            markerOptions.e = v_2.t(smallMarker)
            mMap.a(markerOptions)

        }
    }

    /**
     * Wraps the default factory, and the viewModel delegate above builds its instance through this
     * getter.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factories.ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    @SuppressLint("StringFormatMatches", "MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        // inject calls super.onCreate, so it has to run before the layout is inflated and set.
        inject(savedInstanceState)

        val inflater = layoutInflater
        val binding = OrderMapActivityViewBinding.inflate(inflater)
        this.binding = binding
        setContentView(binding.root)

        // An absent id gives 0, and that 0 is then passed to loadBundle and atStore.
        bundleId = intent.getLongExtra("tag_bundle_id", 0L)
        storeName = intent.getStringExtra("tag_store_name")
        storeAddress = intent.getStringExtra("tag_store_address")
        storeLatitude = intent.getDoubleExtra("tag_store_latitude", 0.0)
        storeLongitude = intent.getDoubleExtra("tag_store_longitude", 0.0)
        processType =
            intent.getIntExtra("tag_order_process_type", 1)

        val onlyForNavigation = intent.getBooleanExtra("tag_opened_only_for_navigation", false)
        if (onlyForNavigation) {
            this.binding?.drawerItemOne?.visibility = View.GONE
        }

        this.binding?.titleView?.text = storeName
        this.binding?.subtitleView?.text = storeAddress
        // Puts storeName into the warning string with Locale.US; observer emissions may overwrite
        // it later.
        this.binding?.infoView?.setInfoTitle(
            String.format(
                Locale.US,
                getString(R.string.order_map_view_warning_title),
                storeName
            )
        )

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).l(this)


        // DELIVER and RETURN show item two, hide item three and set a process label; any other
        // type shows item three and leaves the process label as inflated.
        when (processType) {
            OrderProcessType.DELIVER.value -> {
                this.binding?.drawerItemTwo?.visibility = View.VISIBLE
                this.binding?.drawerItemThree?.visibility = View.GONE
                this.binding?.firstButton?.text = getString(R.string.global_lets_go)
                this.binding?.processTypeView?.text = getString(R.string.deliver)
            }
            OrderProcessType.RETURN.value -> {
                this.binding?.drawerItemTwo?.visibility = View.VISIBLE
                this.binding?.drawerItemThree?.visibility = View.GONE
                this.binding?.firstButton?.text = getString(R.string.global_lets_go)
                this.binding?.processTypeView?.text = getString(R.string.return_items)
            }
            else -> {
                this.binding?.drawerItemTwo?.visibility = View.GONE
                this.binding?.drawerItemThree?.visibility = View.VISIBLE
                this.binding?.firstButton?.text = getString(R.string.button_start_picking)
            }
        }

        viewModel.title.observe(this, titleObserver)

        viewModel.infoTitle.observe(this, infoTitleObserver)

        viewModel.warningTitle.observe(this, warningTitleObserver)

        // Called after the observers are attached, so the titles it posts reach the views.
        viewModel.loadBundle(bundleId)
        this.binding?.toolbar?.setOnLeftActionClickListener {
            finishPicking()
        }

        this.binding?.secondButton?.setOnClickListener {
            requestAtStore()
        }

        this.binding?.firstButton?.setOnClickListener {
            finishPicking()
        }

        ViewUtils.setupButtons(this.binding?.secondButton, this.binding?.firstButton)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and drops the holder's reference to this activity's creation
        // extras.
        extrasHolder?.b = null
    }

    fun requestAtStore() {
        this.showLoading()
        viewModel.atStore(bundleId)
    }

    // Lazily creates the component manager, guarded for concurrent callers
    fun componentManager(): s9.b_2 {
        // Double-checked: the outer test skips the lock once the manager exists, and the inner
        // test stops two threads that both saw null from creating two managers.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = s9.b_2(this)
                }
            }
        }
        return activityComponentManager!!
    }

    // Runs super.onCreate and hands the creation extras to the saved-state holder when it needs them
    fun inject(bundle: Bundle?) {
        super.onCreate(bundle)
        // When the application does not implement u9.b_2, extrasHolder stays null and onDestroy
        // has nothing to clear.
        if (application is u9.b_2) {
            val holder = componentManager().c()
            extrasHolder = holder
            // The creation extras are handed over only when holder.i() returns true.
            if (holder.i()) {
                holder.b = defaultViewModelCreationExtras
            }
        }
    }

    fun finishPicking() {
        val session = Analytics.session
        session.refresh()
        session.refresh()
        Analytics.trackIncomingOrder(bundleId, "Start Picking")
        val time = System.currentTimeMillis().toString()
        val editor = android.support.v4.media.session.b_2.sharedPreferences.edit()
        // Stores the current epoch milliseconds as a decimal string.
        editor.putString("pref_user_item_piking_last_time", time)
        editor.apply()
        // Result code 1001 tells the calling screen this map was left through finishPicking.
        this.setResult(1001)
        this.finish()
    }

}
