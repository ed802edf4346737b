/*
 * Runs the signed-in home screen: a side drawer of pages, the orders page shown first, device
 * registration for push messages and location reporting. onCreate links six view-model states to
 * MainActivityObserver instances. When an access token is stored, it either builds the UI at once
 * through bindViews or first refreshes the token in the background. bindViews loads the stored
 * user, registers the device, opens the orders page and, if both location permissions are granted,
 * starts location tracking. Page switches go through the show*Fragment methods, which record
 * currentFragmentId and mark the drawer item via selectDrawerItem. Tokens, user JSON and location
 * flags are read from b_2.sharedPreferences throughout.
 */
package eu.garlatra.picker.view.activities.main

import account.AccountFragment
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Z_2
import app.base.BaseActivity
import callbacks.TokenResultHandler
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import common.DobInputViewHolder
import common.FileNames
import config.ApiConfig
import app.dashboard.PerformanceDashboardFragment
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.domain.models.User
import eu.garlatra.picker.R
import eu.garlatra.picker.ShopperApplication
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity
import events.MessageEvent
import app.drarilix.DrariLixFragment
import format.DateFormats
import app.backpress.BackPressCallback
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.layouts.HomeViewBinding
import app.main.listeners.HiltBaseActivity
import app.main.listeners.MainActivityCallbacks
import app.main.listeners.MainActivityClickListener
import app.main.listeners.MainActivityObserver
import app.main.listeners.MainActivityTask
import app.main.listeners.PickerCallbacks
import app.main.listeners.ScanViewModel
import app.main.listeners.ViewModelEventForwarder
import messages.MessageListState
import navigation.DrawerTag
import app.remote2.DeviceParams
import notifications.NotificationsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.orders.BundleFragment
import app.profile.ProfileFragment
import app.permission.AmplitudeEvents
import app.permission.PermissionManager
import app.ui.support.ViewUtils
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class MainActivity : HiltBaseActivity() {

    /**
     * Set here but not read anywhere in this class.
     */
    var selectedItem: Int = 0

    var orderBundle: OrderBundle? = null
    var chatLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Guards onStart so the result launcher and back-press callback are registered once per
     * activity instance, even though onStart runs on every return to the foreground.
     */
    var isRegistered = false

    var binding: HomeViewBinding? = null

    var ordersFragment: BundleFragment? = null
    var profileFragment: AccountFragment? = null
    var bankingFragment: MessageListState? = null
    var supportFragment: ProfileFragment? = null
    var notificationsFragment: NotificationsFragment? = null
    var historyFragment: DrariLixFragment? = null
    var settingsFragment: PerformanceDashboardFragment? = null
    var user: User? = null
    var isFromAuthorization = false
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Id of the drawer page now shown, with 1 for orders and 7 for history. It starts at 0, so the
     * first showOrdersFragment call always swaps the page in.
     */
    var currentFragmentId: Int = 0

    /**
     * Each observer pairs this activity with a distinct index from 0 to 5; onCreate hands each one
     * to a different view-model state.
     */
    val onDrawerItemChanged = MainActivityObserver(this, 0)

    val onOrdersChanged = MainActivityObserver(this, 1)

    val onUserChanged = MainActivityObserver(this, 2)

    val onBundleChanged = MainActivityObserver(this, 3)

    val onTokenChanged = MainActivityObserver(this, 4)

    val onProductsChanged = MainActivityObserver(this, 5)

    var isFirstLaunch = true

    /**
     * One shared listener instance serves all eight drawer and toolbar views wired in bindViews;
     * showHistoryFragment also uses it to swap pages.
     */
    val drawerItemClickListener = MainActivityClickListener(this, 1)

    /**
     * A null argument counts as false and hides the chat. When the chat is shown, the second view
     * is hidden and the container gets the current bundle's id and orders, if a bundle is loaded.
     */
    fun updateChatVisibility(isVisible: Boolean?) {
        if (isVisible == true) {
            binding?.container?.setChatVisibility(true)
            (binding?.container?.binding?.secondView as View?)?.setVisibility(View.GONE)

            orderBundle?.let { bundle ->
                binding?.container?.setBundle(bundle.bundleId, orderBundle!!.orders)
            }
        } else {
            binding?.container?.setChatVisibility(false)
        }
    }

    fun selectDrawerItem(itemId: Int) {
        // All seven drawer entries are unmarked first, so at most one ends up marked after the
        // lookup below.
        binding?.run {
            drawerItemOne.setClicked(false)
            drawerItemTwo.setClicked(false)
            drawerItemThree.setClicked(false)
            secondButton.setClicked(false)
            firstButton.setClicked(false)
            timelineView.setClicked(false)
            infoView.setClicked(false)

            // The id is mapped to a DrawerTag, and the tag's ordinal picks the title and the entry
            // to mark. Ordinals outside 1 to 7 fall into the empty branch, leaving every entry
            // unmarked and the title unchanged.
            val drawerTag: DrawerTag = DrawerTag.tagsById!!.get(itemId)
            when (drawerTag.ordinal) {
                1 -> {
                    container.setTitle(getString(2131952841))
                    drawerItemOne.setClicked(true)
                }
                2 -> {
                    container.setTitle(getString(2131952843))
                    drawerItemTwo.setClicked(true)
                }
                3 -> {
                    container.setTitle(getString(2131952837))
                    drawerItemThree.setClicked(true)
                }
                4 -> {
                    container.setTitle(getString(2131952840))
                    secondButton.setClicked(true)
                }
                5 -> {
                    container.setTitle(getString(2131952842))
                    firstButton.setClicked(true)
                }
                6 -> {
                    container.setTitle(getString(2131952839))
                    timelineView.setClicked(true)
                }
                7 -> {
                    container.setTitle(getString(2131952838))
                    infoView.setClicked(true)
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()
        // The splash screen's keep-on-screen condition is supplied by MainActivityCallbacks with
        // index 5.
        splashScreen.setKeepOnScreenCondition(MainActivityCallbacks(this, 5))

        viewModel.loadingState.d(this, onBundleChanged)
        viewModel.errorState.d(this, onTokenChanged)
        viewModel.productsState.d(this, onProductsChanged)
        viewModel.itemsState.d(this, onUserChanged)
        viewModel.totalState.d(this, onDrawerItemChanged)
        viewModel.resultState.d(this, onOrdersChanged)

        // With no stored access token nothing is built here, and onResume then sends the user to
        // SignInActivity.
        if (b_2.sharedPreferences.getString("pref_access_token", null) != null) {
            // A null intent or one carrying the sign-in tag means the tokens are fresh, so the UI
            // is built without refreshing them first.
            if (intent == null || intent.hasExtra("tag_from_sign_in")) {
                BaseActivity.registerIntercomUser()
                AmplitudeEvents.identifyUser()
                bindViews()
            } else {
                // Refreshes the session with the stored refresh token.
                val callback = ViewModelEventForwarder(viewModel, 0)
                val identityUseCase = viewModel.identityUseCase
                val tokenHandler = DobInputViewHolder(identityUseCase, callback)
                val url = FileNames.concat("https://" + ApiConfig.identityHost, "connect/token")
                val refreshToken = b_2.sharedPreferences.getString("pref_refresh_token", null)
                val resultHandler = TokenResultHandler(tokenHandler, 1)
                // The refresh call runs on the IO dispatcher to keep it off the main thread; its
                // result arrives through TokenResultHandler wrapping the DobInputViewHolder.
                CoroutineScope(Dispatchers.IO).launch {
                    identityUseCase.refreshToken(url, refreshToken, resultHandler)
                }
            }
        }

        // A missing or unparsable value counts as 0, which means no manual location close is
        // recorded.
        val closedTime = try {
            b_2.sharedPreferences.getString("pref_location_manually_closed", "0")!!.toLong()
        } catch (e: Exception) {
            0L
        }

        if (closedTime != 0L) {
            val events = AmplitudeEvents
            val closedAt = try {
                b_2.sharedPreferences.getString("pref_location_manually_closed", "0")!!.toLong()
            } catch (e: Exception) {
                0L
            }
            // The stored value is read as epoch milliseconds and formatted as a date-time for the
            // analytics event.
            val formattedDate = DateFormats.dateTimeFormat.format(Date(closedAt))

            val properties = JSONObject()
            try {
                properties.put("Action", "Closed Manually")
                properties.put("Date", formattedDate)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            events.sendEvent(properties, "Location Actions")

            val editor = b_2.sharedPreferences.edit()
            // Storing the text "null" makes the next toLong call throw, so the read above falls
            // back to 0 and the event is sent once per recorded close.
            editor.putString("pref_location_manually_closed", "null")
            editor.apply()
        }
    }

    override fun onDestroy() {
        ShopperApplication.isInBackground = true
        try {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // caught and teardown still reaches the EventBus unregister and super call.
            unregisterReceiver(locationReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the refresh can touch views. Only events that ask for a
     * refresh while the orders page is current have any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        try {
            if (event != null && currentFragment is BundleFragment && event.shouldRefresh) {
                ordersFragment?.refresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (b_2.sharedPreferences.getString("pref_access_token", null) != null) {
            if (b_2.sharedPreferences.getString("pref_access_token", null) != null) {
                try {
                    // If the push-token request throws, sendDeviceInfo is called directly with
                    // whatever token is already stored.
                    FirebaseMessaging.c().e().j(MainActivityCallbacks(this, 4))
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendDeviceInfo()
                }
            }
            // Redraws the order list when the orders page is current, so it reflects changes made
            // while the activity was paused.
            if (currentFragment is BundleFragment) {
                ordersFragment?.orderAdapter?.notifyDataSetChanged()
            }
        } else {
            // Without an access token, the activity hands over to sign-in and finishes so that
            // Back cannot return here.
            startActivity(Intent(this@MainActivity, SignInActivity::class.java))
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isRegistered) {
            isRegistered = true
            chatLauncher = registerForActivityResult(
                Z_2(3),
                MainActivityCallbacks(this, 3)
            )
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))
        }
    }

    fun sendDeviceInfo() {
        // Pairs the stored push token with the installed version name. If no token is stored,
        // toString turns the null into the text "null".
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        val deviceParams = DeviceParams(
            b_2.sharedPreferences.getString("user_firebase_token", null).toString(),
            version
        )
        viewModel.userRepository.updateDeviceInfo(deviceParams, ViewModelEventForwarder(viewModel, 1))
    }

    val viewModel: ScanViewModel by viewModels()

    fun bindViews() {
        // EventBus throws when a subscriber registers twice, and bindViews can run more than once,
        // so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this@MainActivity)) {
            EventBus.getDefault().register(this@MainActivity)
        }

        val loadedBinding = HomeViewBinding.inflate(layoutInflater)
        binding = loadedBinding

        setContentView(loadedBinding.root)

        isFromAuthorization = intent.getBooleanExtra("is_from_authorization", false)
        // The user is rebuilt from the JSON stored under user_data; a null user hides the schedule
        // entry below and skips the dialog.
        user = JsonParser().parse(User::class.java, b_2.sharedPreferences.getString("user_data", null))

        val appVersion: String = packageManager.getPackageInfo(packageName, 0).versionName.toString()
        // The version is placed into a string resource format using Locale.US, so number
        // formatting does not depend on the device locale.
        loadedBinding.subtitleView?.text = String.format(Locale.US, getString(2131952578), appVersion)

        if (user?.showPickerSchedulePage == true) {
            loadedBinding.drawerItemTwo.visibility = View.VISIBLE
        } else {
            loadedBinding.drawerItemTwo.visibility = View.GONE
        }

        // Compares with false rather than negating, so a null user or null flag does not show the
        // dialog.
        if (isFromAuthorization && user?.autoSubmitInvoice == false) {
            io.sentry.config.a_2.m0(
                this@MainActivity,
                null,
                getString(2131952287),
                getString(2131952581),
                getString(2131952445),
                null,
                PickerCallbacks(0, this),
                null,
                1506
            )
        }

        // With a stored push token, the device is registered under a name made of
        // Build.MANUFACTURER and Build.MODEL joined by a space, and products load. Otherwise only
        // the token request below runs.
        if (b_2.sharedPreferences.getString("user_firebase_token", null) != null) {
            viewModel.deviceRepository.registerDevice(
                b_2.sharedPreferences.getString("user_firebase_token", null)!!,
                "${Build.MANUFACTURER} ${Build.MODEL}",
                ViewModelEventForwarder(viewModel, 4)
            )
            viewModel.loadProducts()
        } else {
            FirebaseMessaging.c().e().j(MainActivityCallbacks(this, 1))
        }

        loadedBinding.container?.setOnLeftActionClickListener(MainActivityClickListener(this, 0))

        val onClickListener = drawerItemClickListener
        loadedBinding.drawerItemOne.setOnClickListener(onClickListener)
        loadedBinding.drawerItemTwo.setOnClickListener(onClickListener)
        loadedBinding.drawerItemThree.setOnClickListener(onClickListener)
        loadedBinding.secondButton.setOnClickListener(onClickListener)
        loadedBinding.firstButton.setOnClickListener(onClickListener)
        loadedBinding.timelineView.setOnClickListener(onClickListener)
        loadedBinding.infoView.setOnClickListener(onClickListener)
        loadedBinding.toolbar.setOnClickListener(onClickListener)

        ViewUtils.setupViews(
            loadedBinding.drawerItemOne,
            loadedBinding.drawerItemTwo,
            loadedBinding.drawerItemThree,
            loadedBinding.secondButton,
            loadedBinding.firstButton,
            loadedBinding.timelineView,
            loadedBinding.infoView,
            loadedBinding.toolbar
        )

        // On the first bind, currentFragmentId is still 0, so showOrdersFragment swaps in the
        // orders page; the explicit selectDrawerItem(1) then marks the orders entry again whatever
        // showOrdersFragment did.
        showOrdersFragment()
        selectDrawerItem(1)
        isFirstLaunch = false

        BaseActivity.refreshUser()

        openChatIfRequested()

        PermissionManager.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // A result of 0 is PackageManager.PERMISSION_GRANTED. Both background location and
        // activity recognition must be granted before tracking, the banking check or the
        // last-location lookup run.
        if (ContextCompat.checkSelfPermission(
                this@MainActivity,
                "android.permission.ACCESS_BACKGROUND_LOCATION"
            ) == 0 &&
            ContextCompat.checkSelfPermission(
                this@MainActivity,
                "android.permission.ACTIVITY_RECOGNITION"
            ) == 0
        ) {
            // String.toBoolean is true only for "true", ignoring case. A missing or other value
            // reads as false, and an active order also enables the lookup.
            var isAllowed = b_2.sharedPreferences.getString("pref_location_tracking_allowed", "false").toBoolean()
            if (isAllowed || b_2.sharedPreferences.getString("pref_is_there_active_order", "false").toBoolean()) {
                isAllowed = true
            }

            if (isAllowed) {
                LocationServices.getFusedLocationProviderClient(this).lastLocation
                    .addOnSuccessListener(MainActivityCallbacks(this, 0))
            }

            // TextUtils.isEmpty treats null as empty, so a missing user or either missing field
            // opens the banking details screen, prefilled with whatever values exist.
            val bankingDetailsMissing = TextUtils.isEmpty(user?.bic) || TextUtils.isEmpty(user?.iban)
            if (bankingDetailsMissing) {
                val intent = Intent(this@MainActivity, BankingDetailsActivity::class.java)
                intent.putExtra("iban", user?.iban)
                intent.putExtra("bic", user?.bic)
                startActivity(intent)
            }

            PermissionManager.startLocationTracking(this)
        }
    }

    // Drawer tag 1 is the orders page.
    fun showOrdersFragment() {
        // Selecting the orders page while it is already current only reasserts currentFragmentId,
        // leaving the fragment untouched.
        if (currentFragmentId != 1) {
            selectDrawerItem(1)
            // The fragment is created once and reused. A reused fragment whose view binding still
            // exists is refreshed rather than rebuilt.
            if (ordersFragment == null) {
                ordersFragment = BundleFragment()
            } else if (ordersFragment?.binding != null) {
                ordersFragment?.refresh()
            } else {
                setResult(Activity.RESULT_OK, intent)
                finish()
                chatLauncher?.launch(intent)
            }
            replaceFragment(R.id.frame, ordersFragment!!)
        }
        currentFragmentId = 1
    }

    fun openChatIfRequested() {
        // Only intents carrying a conversation_sid extra lead to the chat.
        if (intent != null && intent.hasExtra("conversation_sid")) {
            if (orderBundle != null) {
                val chatIntent = Intent(this, ChatActivity::class.java)
                // All of the launching intent's extras are copied so that ChatActivity receives
                // the conversation data. The first order's id serves as the single order id.
                chatIntent.putExtras(intent)
                chatIntent.putExtra("tag_order_id", orderBundle?.orders?.get(0)?.orderID)
                chatIntent.putExtra("tag_bundle_id", orderBundle?.bundleId)

                // Three parallel lists are built in bundle order. For example, a bundle of two
                // orders yields three lists of size 2, aligned by index; toString turns a null
                // name or phone into the text "null".
                val names = ArrayList<String>()
                val ids = ArrayList<Long>()
                val phones = ArrayList<String>()
                for (order in orderBundle!!.orders) {
                    names.add(order.orderName.toString())
                    ids.add(order.orderID)
                    phones.add(order.phone.toString())
                }

                chatIntent.putExtra("tag_orders", names)
                chatIntent.putExtra("tag_order_ids", ids)
                chatIntent.putExtra("tag_consumer_phones", phones)
                startActivity(chatIntent)
            } else {
                try {
                    // While no bundle is loaded, MainActivityTask with index 0 is posted to the
                    // main looper to run after 1000 ms.
                    Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 0), 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showHistoryFragment() {
        // Mirrors showOrdersFragment for page id 7, creating the history fragment on first use.
        if (currentFragmentId != 7) {
            selectDrawerItem(7)
            if (historyFragment == null) {
                historyFragment = DrariLixFragment()
            }
            // Takes the orders page's place as the other drawer pages do, so showOrdersFragment
            // does not add the still-added orders page a second time.
            drawerItemClickListener.showPage(7, historyFragment!!)
        }
        currentFragmentId = 7
    }

    fun sendLocationUpdate() {
        // Latitude and longitude must be set before this call, because the non-null assertions
        // throw otherwise. The activity state defaults to "0" and is parsed as an Int, and the
        // device's Settings.Secure android_id is sent with it.
        viewModel.locationRepository.updateLocation(
            latitude!!,
            longitude!!,
            b_2.sharedPreferences.getString("user_activity_state", "0")!!.toInt(),
            b_2.sharedPreferences.getString("user_firebase_token", null),
            Settings.Secure.getString(contentResolver, "android_id"),
            try {
                // A missing bundle id yields null through the safe call, and an unparsable one is
                // caught and also sent as null.
                b_2.sharedPreferences.getString("pref_ongoing_bundle_id", null)?.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            },
            ViewModelEventForwarder(viewModel, 5)
        )
    }
}
