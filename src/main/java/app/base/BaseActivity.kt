/*
 * Gives the screens that extend it shared fragment navigation, a blocking progress dialog, a
 * snackbar pinned to the top and location-service prompts, plus error handling that logs out on
 * HTTP 401. The fragment methods record what they show in currentFragment and fragmentManager, and
 * updateCurrentFragment later re-reads the top fragment from that manager. onCreate builds
 * mProgressBar and the result launcher, so the loading methods depend on it having run. onStart
 * registers the location receiver and onStop removes it. The companion functions sign the stored
 * user in to Intercom and Amplitude once each, guarded by string flags read from and written to
 * b_2.b.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Z_2
import com.amplitude.api.Amplitude
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.StatusListener
import eu.garlatra.domain.models.User
import eu.garlatra.picker.R
import eu.garlatra.picker.ShopperApplication
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.sentry.config.a_2
import java.net.HttpURLConnection
import app.delivery.ScanFragment
import app.picker.forgotpassword.ForgotPasswordFragment
import app.picker.PickerForgotPasswordFragment
import app.ui.ForgotPasswordFragment as UiForgotPasswordFragment
import app.orders.BundleFragment
import app.support.SupportFragment
import app.dashboard.PerformanceDashboardFragment
import app.messages.MessageListState
import app.profile.ProfileFragment
import app.settings.ProfileSettingsFragment
import app.drarilix.DrariLixFragment
import fragment.BaseActivityFragment
import app.json.JsonParser
import app.permission.ChatManager
import app.permission.GpsUtils
import app.permission.PermissionManager
import app.permission.SessionCleaner
import app.receiver.LocationChangeReceiver
import app.result.DeferredAction

abstract class BaseActivity : AppCompatActivity() {

  /** The DI graph builds the keyed view models of every screen; other classes fall to the default factory. */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = factories.ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  /**
   * Stays null until replaceFragment or showFragment runs; until then updateCurrentFragment does
   * nothing.
   */
  var fragmentManager: FragmentManager? = null
  var locationDialog: AlertDialog? = null
  lateinit var mProgressBar: Dialog
  lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
  var currentFragment: Any? = null

  /**
   * Registered on the application context in onStart and unregistered in onStop, so it only
   * listens while this activity is started.
   */
  val locationReceiver = LocationChangeReceiver(1, this)

  /**
   * Flushes pending commits first so that the fragment list includes them, then takes the last
   * entry as current; an empty list leaves currentFragment unchanged.
   */
  fun updateCurrentFragment() {
    fragmentManager?.let {
      it.executePendingTransactions()
      val listFragment = it.fragments
      if (listFragment.size > 0)
        currentFragment = listFragment[listFragment.size - 1]
    }
  }

  /**
   * Adds rather than replaces, so earlier fragments stay in the container beneath the new one. The
   * class's canonical name is both the tag and the back-stack name, and commitAllowingStateLoss
   * lets the commit run even after state has been saved.
   */
  fun replaceFragment(idHolder: Int, pFragment: BaseActivityFragment) {
    val fragmentManager: FragmentManager = this.supportFragmentManager
    this.fragmentManager = fragmentManager
    currentFragment = pFragment
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.add(idHolder, pFragment, pFragment.javaClass.canonicalName)
    fragmentTransaction.addToBackStack(pFragment.javaClass.canonicalName)
    fragmentTransaction.commitAllowingStateLoss()
  }

  fun showFragment(idHolder: Int, pFragment: BaseActivityFragment) {
    val fragmentManager: FragmentManager = this.supportFragmentManager
    this.fragmentManager = fragmentManager
    currentFragment = pFragment

    var frg: Fragment? = null
    val tag = pFragment.javaClass.canonicalName
    // The tag is the class name, so a lookup finds an earlier instance of the same class whatever
    // its arguments.
    frg = fragmentManager.findFragmentByTag(tag)

    val fragmentTransaction = fragmentManager.beginTransaction()

    // currentFragment was just set to pFragment, so the type test checks the requested class. For
    // a listed class that already has an instance, the existing one is reused; every other case
    // adds pFragment with a new back-stack entry. A second ProfileFragment request reuses the
    // first instance, while a repeated unlisted class is stacked again.
    if(frg != null){
      // These screens are brought back to front instead of being added again
      if (currentFragment is ScanFragment
        || currentFragment is ForgotPasswordFragment
        || currentFragment is PickerForgotPasswordFragment
        || currentFragment is UiForgotPasswordFragment
        || currentFragment is BundleFragment
        || currentFragment is SupportFragment
        || currentFragment is PerformanceDashboardFragment
        || currentFragment is MessageListState
        || currentFragment is ProfileFragment
        || currentFragment is ProfileSettingsFragment
        || currentFragment is DrariLixFragment) {
        // Every other BaseActivityFragment the manager holds is removed in the same transaction as
        // the show below.
        for (fragment in fragmentManager.fragments) {
          // The identity test keeps the found instance; fragments that are not
          // BaseActivityFragment are left in place.
          if (fragment is BaseActivityFragment && fragment !== frg) {
            fragmentTransaction.remove(fragment)
          }
        }
        fragmentTransaction.show(frg)
        // The passed-in pFragment is never added in this branch, so currentFragment points at the
        // reused instance.
        currentFragment = frg
      }else{
        fragmentTransaction.add(idHolder, pFragment, tag)
        fragmentTransaction.addToBackStack(tag)
      }
    }else{
      fragmentTransaction.add(idHolder, pFragment, tag)
      fragmentTransaction.addToBackStack(tag)
    }

    fragmentTransaction.commitAllowingStateLoss()
  }

  /**
   * If this runs before onCreate, the lateinit access throws and is caught here. The isFinishing
   * check keeps the dialog from opening on an activity that is closing.
   */
  fun showLoading() {
    try {
      if (!mProgressBar.isShowing
        && !isFinishing
      ) {
        mProgressBar.show()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun hideLoading() {
    try {
      if (mProgressBar.isShowing && !isFinishing) {
        mProgressBar.dismiss()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * The hide is only scheduled if the dialog is showing when this is called. hideLoading checks
   * again when it runs 500 ms later, so a dialog shown again within that window, say at 200 ms, is
   * still dismissed at 500 ms.
   */
  fun hideLoadingDelayed() {
    if(mProgressBar.isShowing) {
      try {
        Handler(Looper.getMainLooper()).postDelayed({ hideLoading() }, 500)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps the display awake for as long as this activity is in front.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // The user cannot cancel the dialog. The no-title feature is requested before setContentView,
    // because Android rejects window feature requests once content has been set.
    mProgressBar =
      Dialog(this,R.style.DialogCustomAlertDialogStyle)
    mProgressBar.setCancelable(false)
    val view: View = layoutInflater.inflate(R.layout.progress_dialog_view, null)
    mProgressBar.requestWindowFeature(Window.FEATURE_NO_TITLE)
    mProgressBar.setTitle(null)
    mProgressBar.setContentView(view)

    // Launchers must be registered while the activity is being created, before it reaches STARTED,
    // which is why this happens here.
    activityResultLauncher = registerForActivityResult(
      Z_2(3),
      DeferredAction(27, this)
    )

  }

  override fun onResume() {
    super.onResume()
    // The application-wide flag is cleared after the restart, so only the first activity resumed
    // after it was set reopens MainActivity in a fresh task.
    if (ShopperApplication.missingBackgroundPermissions) {
      val intent = Intent(this, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent)
      finish()
      ShopperApplication.missingBackgroundPermissions = false
    }
  }


  override fun onStart() {
    super.onStart()
    // The sign-in screen never registers the receiver, so onStop's unregister call fails there and
    // its exception is caught.
    if (this !is SignInActivity) {
      try {
        applicationContext.registerReceiver(
          locationReceiver,
          IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Declared final so subclasses cannot skip the unregister, which runs before super.onStop.
   */
  final override fun onStop() {
    try {
      applicationContext.unregisterReceiver(locationReceiver)
    } catch (e: Exception) {
      try {
        e.printStackTrace()
      } catch (e1: Exception) {
        e1.printStackTrace()
      }
    }
    super.onStop()
  }

  /**
   * A null message becomes the text "null" in the Snackbar itself, while the custom TextView
   * receives the raw value. The bar's own background is cleared and the inflated view is inserted
   * first. The 120 px top padding and TOP gravity move the bar to the top of the screen, and the
   * cast assumes the bar sits in a FrameLayout.
   */
  fun showSnackbar(message: String?) {
    val rootView = findViewById<View>(android.R.id.content)
    rootView?.let {
      val snackbar = Snackbar.make(it, message.toString(), Snackbar.LENGTH_LONG)
      val customView = LayoutInflater.from(it.context).inflate(R.layout.custom_snackbar, null)
      val layout = snackbar.view
      layout.setBackgroundColor(Color.TRANSPARENT)

      val snackbarLayout = layout as Snackbar.SnackbarLayout
      snackbarLayout.setPadding(20, 120, 20, 0)

      val textView = customView.findViewById<TextView>(R.id.snackbarTextView)
      textView.text = message

      snackbarLayout.addView(customView, 0)
      val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
      params.gravity = Gravity.TOP
      snackbarLayout.layoutParams = params

      snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
      snackbar.show()
    }
  }

  /**
   * A null locationManager is treated the same as GPS being off. The first call builds the dialog
   * through a_2.m0 and keeps it, and later calls show that kept dialog again. When GPS is on, any
   * open dialog is dismissed.
   */
  fun checkLocationEnabled() {
    try {
      if (PermissionManager.locationManager == null || !PermissionManager.locationManager!!
          .isProviderEnabled(LocationManager.GPS_PROVIDER)
      ) {
        if (locationDialog == null) {
          locationDialog = a_2.m0(
            this,
            null,
            getString(R.string.Location_Service_is_Disabled),
            getString(R.string.turn_on_location),
            null,
            R.drawable.ic_black_app_logo,
            { GpsUtils.turnGPSOn(this as MainActivity) },
            null
          )
        } else {
          locationDialog!!.show()
        }
      } else {
        locationDialog?.dismiss()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /** An input error: loading stops and the message shows. */
  fun showError(message: String?) {
    hideLoadingDelayed()
    showSnackbar(message)
  }

  /**
   * A 401 ends the session through logout. Any other code, for example 500 with "Server error",
   * shows its message in a snackbar.
   */
  fun handleError(statusCode: Int, message: String?) {
    hideLoadingDelayed()
    when (statusCode) {
      HttpURLConnection.HTTP_UNAUTHORIZED -> logout()
      else -> showSnackbar(message)
    }
  }

  // The names some screens call these by.
  fun showError(statusCode: Int, message: String?) = handleError(statusCode, message)

  fun handleRequestError(statusCode: Int, message: String?) = handleError(statusCode, message)

  fun showInputError(message: String?) = showSnackbar(message)

  fun showErrorMessage(message: String?) = showSnackbar(message)

  fun hideProgress() = hideLoading()

  /**
   * The chat push token is only unregistered if one is stored, and the result is ignored. Local
   * data is then cleared and sign-in opens as a new task, with this activity finished.
   */
  fun logout() {
    if (b_2.b.getString("user_firebase_token", null) != null) {
      ChatManager.chatClient?.unregisterFCMToken(
        ConversationsClient.FCMToken(b_2.b.getString("user_firebase_token", null)),
        object : StatusListener {
          override fun onSuccess() {}
        }
      )
    }
    SessionCleaner.logoutAndClearData(applicationContext)
    val intent = Intent(this, SignInActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    this.finish()
  }

  companion object {

    const val INITIAL_VALUE = 0

    /**
     * Runs only for a parsed user whose id is non-zero. After the login it stores "true", so later
     * calls return early until the stored data is cleared.
     */
    fun registerIntercomUser() {
      val parser = JsonParser()
      val user = parser.fromJson(User::class.java, b_2.b.getString("user_data", null))
      if (user != null && user.id != 0
      ) {
        val userIntercomRegistered: Boolean =
          b_2.b.getString("user_intercom_registered", "false").toBoolean()
        if (!userIntercomRegistered) {
          val userAttributes =
            Registration.create().withUserId(user.id.toString())
          Intercom.client().loginIdentifiedUser(userAttributes)
          Intercom.client().handlePushMessage()
          val registeredValue = true.toString()
          val editor = b_2.b.edit()
          editor.putString("user_intercom_registered", registeredValue)
          editor.apply()
        }
      }
    }

    fun refreshUser() = registerAmplitudeUser()

    /**
     * Needs a stored access token and a flag that is not "true" (toBoolean ignores case). The user
     * data is parsed a second time to get the id, and the flag is set once that id is passed to
     * Amplitude.
     */
    fun registerAmplitudeUser() {
      val userRegisteredInAmplitude: Boolean =
        b_2.b.getString("user_registred_in_amplitude", "false")!!.toBoolean()
      val accessToken: String? = b_2.b.getString("pref_access_token", null)
      if (!userRegisteredInAmplitude && accessToken != null) {
        val parser = JsonParser()
        val user = parser.fromJson(User::class.java, b_2.b.getString("user_data", null))
        if (user != null) {
          val amplitude = Amplitude.getInstance()
          val pickerId: String =
            JsonParser().fromJson(User::class.java, b_2.b.getString("user_data", null))?.id.toString()
          amplitude.setUserId(pickerId)
          val editor = b_2.b.edit()
          editor.putString("user_registred_in_amplitude", "true")
          editor.apply()
        }
      }
    }

  }
}
