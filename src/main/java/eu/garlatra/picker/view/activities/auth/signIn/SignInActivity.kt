/*
 * Builds the sign-in screen. It inflates a layout, looks up each required child view in a fixed
 * order, and throws if any is absent. Otherwise it wraps the views in a binding, attaches the two
 * observers to the view model's login state and events, and wires the click listeners. A component
 * manager is created lazily and shared by generatedComponent and initExtrasHolder; the extras
 * holder is filled during creation and cleared in onDestroy. Each resume starts a messaging
 * request and, if that throws, sends the version name and stored token through the view model's
 * repository.
 */
package eu.garlatra.picker.view.activities.auth.signIn

import actions.DeferredAction
import android.os.Bundle
import android.support.v4.media.session.AppPrefs
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import binders.ViewBinder
import bindings.OrderProductDetailsBinding
import com.google.firebase.messaging.FirebaseMessaging
import components.GeneratedComponentManager
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import eu.garlatra.picker.view.customVews.CustomToolbar
import factories.ViewModelFactories
import holders.ExtrasHolder
import app.backpress.ContextListener
import managers.ActivityComponentManager
import app.remote2.DeviceParams
import view.signin.SignInClickListener
import view.signin.SignInEventForwarder
import view.signin.SignInStateObserver
import view.signin.SignInViewModel
import app.ui.support.ViewUtils
import viewmodels.LazyViewModel

class SignInActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Assigned only when the application is a GeneratedComponentManager, so it can stay null,
     * which onDestroy checks for.
     */
    var extrasHolder: ExtrasHolder? = null

    /**
     * Volatile so the unlocked null check in activityComponentManager sees an instance fully
     * published by another thread.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    var binding: OrderProductDetailsBinding? = null

    val componentManagerLock = Any()

    var injected = false

    init {
        // Registered during construction so the listener is in place before ComponentActivity
        // dispatches context-available callbacks during onCreate.
        addOnContextAvailableListener(ContextListener(this, 2))
    }

    /**
     * The lambdas defer reading the store, factory and extras until value is first read, which
     * happens in onCreate after creation has run.
     */
    val viewModel = LazyViewModel(SignInViewModel::class, { viewModelStore },
        { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * The same observer type is built twice with different mode arguments: this instance goes to
     * loginEvents and the next one to loginState.
     */
    val eventObserver = SignInStateObserver(this, 0)

    val stateObserver = SignInStateObserver(this, 1)

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    /**
     * Wraps the factory from super, so view models created through this activity go through
     * ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Must come first, because it runs super.onCreate and prepares the extras before the view
        // model is first read below.
        initExtrasHolder(savedInstanceState)
        val root = layoutInflater.inflate(2131558450, null, false)
        // Holds the ID of the view currently being checked, so a failed lookup leaves that ID for
        // the exception message; for example, a missing password view leaves id at the password
        // ID.
        var id = 2131361898
        val title = ViewBinder.findChildViewById(root, 2131361898) as TextView?
        if (title != null) {
            id = 2131361899
            val subtitle = ViewBinder.findChildViewById(root, 2131361899) as TextView?
            if (subtitle != null) {
                id = 2131361900
                val signInButton = ViewBinder.findChildViewById(root, 2131361900) as Button?
                if (signInButton != null) {
                    id = 2131362174
                    val email = ViewBinder.findChildViewById(root, 2131362174) as CustomTextInputEditText?
                    if (email != null) {
                        id = 2131362175
                        val password = ViewBinder.findChildViewById(root, 2131362175) as CustomTextInputEditText?
                        if (password != null) {
                            id = 2131362214
                            val toolbar = ViewBinder.findChildViewById(root, 2131362214) as CustomToolbar?
                            if (toolbar != null) {
                                id = 2131363008
                                // The scroll view is only required to exist; it is not passed into
                                // the binding.
                                if (ViewBinder.findChildViewById(root, 2131363008) as ScrollView? != null) {
                                    val layout = root as LinearLayout
                                    // Binding slots follow argument order: title is firstView,
                                    // subtitle secondView, button thirdView, email and password
                                    // fourth and fifth, toolbar sixthView.
                                    binding = OrderProductDetailsBinding(layout, title, subtitle, signInButton,
                                        email, password, toolbar, 4)
                                    setContentView(layout)

                                    // Both observers are tied to this activity's lifecycle, so
                                    // updates are delivered only while it is active.
                                    viewModel.value.loginState.observe(this, stateObserver)
                                    viewModel.value.loginEvents.observe(this, eventObserver)

                                    ((binding?.sixthView as CustomToolbar?)?.binding?.closeButton as ImageView?)
                                        ?.visibility = View.INVISIBLE
                                    (binding?.sixthView as CustomToolbar?)?.setOnBackClickListener(onBackPressedDispatcher)

                                    (binding?.thirdView as Button?)?.setOnClickListener(SignInClickListener(this, 0))

                                    (binding?.firstView as TextView?)?.setOnClickListener(SignInClickListener(this, 1))

                                    (binding?.secondView as TextView?)?.setOnClickListener(SignInClickListener(this, 2))
                                    // Applied after the listeners so the button and both text
                                    // views are already wired.
                                    ViewUtils.setAccessibility(binding?.thirdView as Button?, binding?.secondView as TextView?,
                                        binding?.firstView as TextView?)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }


    override fun onResume() {
        super.onResume()
        try {
            // Any exception thrown synchronously here is printed and device params are sent
            // directly instead.
            FirebaseMessaging.c().e().j(DeferredAction(24, this))
        } catch (ex: Exception) {
            ex.printStackTrace()
            sendDeviceParams()
        }
    }

    fun sendDeviceParams() {
        // The version name can be null and is passed on unchanged.
        val ver: String? = packageManager.getPackageInfo(packageName, 0).versionName
        val signInViewModel = viewModel.value
        val fireBaseToken = AppPrefs.sharedPreferences.getString("user_firebase_token", null).toString()

        // The repository's result is forwarded to the same view model through
        // SignInEventForwarder.
        signInViewModel.repository.sendDeviceParams(
            DeviceParams(fireBaseToken, ver),
            SignInEventForwarder(signInViewModel, 0)
        )
    }

    // Double-checked lazy creation of the component manager
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            // The lock is taken only while no manager exists, and the second check stops two
            // threads from each creating one.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here because the block above assigned it whenever it was null.
        return componentManager!!
    }

    fun initExtrasHolder(savedInstanceState: Bundle?) {
        // super.onCreate runs here rather than in onCreate, so callers must invoke this before
        // touching views or the view model.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = activityComponentManager().extrasHolder()
            extrasHolder = holder
            // Extras are supplied only when the holder asks for them.
            if (holder.needsExtras()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        val holder = extrasHolder
        if (holder != null) {
            // Drops the extras reference so the holder does not keep them past this activity.
            holder.extras = null
        }
    }


    companion object {
        const val DEFAULT_REQUEST: Int = 0
    }


}
