/*
 * Chooses a build type from a string extra, shows it in a formatted label, then takes one of two
 * paths. Dev, Prod and RC set ExpiryDateUtils hosts from the type, write a preference flag and
 * show a timed splash. Any other type hides the splash, prefills the user, password and database
 * fields and attaches their change listeners. Component access goes through a lazily created
 * ActivityComponentManager, and injectOnCreate must run first in onCreate because that is where
 * super.onCreate is called.
 */
package eu.garlatra.picker.view.activities.aDevActvity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.backpress.BackPressCallback
import app.backpress.DevActivityLambda
import app.base.BaseActivity
import app.click.ClickHandler
import app.dispatch.RunnableTask
import app.ui.listeners.CheckedChangeDispatcher
import config.BuildType
import factories.ViewModelFactories as DefaultViewModelFactories
import managers.ActivityComponentManager
import holders.ExtrasHolder as SavedStateHandleHolder
import components.GeneratedComponentManager
import databinding.OrDeliveryLayoutBinding
import java.util.Locale
import utils.ExpiryDateUtils

/**
 * Picks a build type from the launching intent, points ExpiryDateUtils at that type's hosts (a local
 * build: at the hosts typed in its fields) and ends the app after a short splash.
 */
class ADevActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that a thread skipping the synchronized block in getComponentManager still sees
     * a fully published manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    var binding: OrDeliveryLayoutBinding? = null
    private var buildType: BuildType
    private var injected: Boolean = false
    private var savedStateHandle: SavedStateHandleHolder? = null

    /**
     * The injected flag makes the listener request the component only on the first available
     * context. The returned value is discarded, but the call creates the component manager before
     * onCreate runs.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                generatedComponent()
            }
        }
        buildType = BuildType.Dev
    }


    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }


    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first: injectOnCreate is what calls super.onCreate, and it reads the component
        // manager before the view is inflated.
        injectOnCreate(savedInstanceState)
        val viewBinding = OrDeliveryLayoutBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        this.onBackPressedDispatcher.addCallback(this@ADevActivity, BackPressCallback(this, 0))

        // toString turns a missing extra into the text "null". That matches no branch below, so
        // buildType keeps the Dev value set in init.
        val id = intent.getStringExtra("tag_dev_build_id").toString()
    when (id) {
            "id_dev_build" -> {
                buildType = BuildType.Dev
            } "id_prod_build" -> {
            buildType = BuildType.Prod
        } "id_rc_build" -> {
            buildType = BuildType.RC
        } "id_local_build" -> {
            buildType = BuildType.Local
        }
        }
        // The format string comes from a resource and receives buildType.label. Locale.US keeps
        // the formatting the same whatever the device locale.
        binding?.tvCertName?.text =
            String.format(Locale.US, getString(2131952314), buildType.label)

         // Only these three types take the host path; every other type, Local included, goes to
         // the field branch.
         if (buildType == BuildType.Dev
            || buildType == BuildType.Prod
            || buildType == BuildType.RC ) {
            ExpiryDateUtils.setHosts(buildType.firstHost, buildType.secondHost)
            val editor = b_2.sharedPreferences.edit()
            // The flag is stored as the string "true", not as a boolean entry, so it has to be
            // read back with getString for this key.
            editor.putString("pref_dev_host_PREFIX", true.toString())
            editor.apply()
            showSplashThenHide()
        } else {
             // Local builds take their hosts from the input fields
             binding?.splashContainer?.visibility = View.GONE
             // User and password are prefilled from the same resource, and all three fields get
             // their text before their change listeners are attached.
             binding?.etvDbNumber?.inputText = getString(2131952481)
             binding?.etvUser?.inputText = getString(2131952368)
            binding?.etvPassword?.inputText = getString(2131952368)
            binding?.etvUser?.setOnTextChangeListener(DevActivityLambda(this, 0))
            binding?.etvPassword?.setOnTextChangeListener(DevActivityLambda(this, 1))
            binding?.etvDbNumber?.setOnTextChangeListener(DevActivityLambda(this, 2))
        }

        binding?.swIsTestCert?.setOnCheckedChangeListener(CheckedChangeDispatcher(2, this))

        // Done takes the hosts from the fields (ClickHandler kind 10).
        binding?.btnDone?.setOnClickListener(ClickHandler(10, this))
    }


    override fun onDestroy() {
        super.onDestroy()
        // This is null when the application is not a GeneratedComponentManager, since
        // injectOnCreate then never assigns it.
        savedStateHandle?.clear()
    }
    fun updateSummaryText() {
        // A null binding or switch compares unequal to true, so it counts as unchecked.
        val useGreenPrefix: Boolean = binding?.swIsTestCert?.isChecked == true
        val prefix =
            if (useGreenPrefix) getString(2131952367) else getString(2131952366)
                // Both labels share the prefix: for prefix P, user u, database 7 and password w,
                // the labels read Pu7 and Pw. A null field adds the text "null".
                binding?.tvSslPrefix?.text = prefix + binding?.etvUser?.getInputText() + binding?.etvDbNumber?.getInputText()
                binding?.tvSslPrefix2?.text = prefix + binding?.etvPassword?.getInputText()

    }
    fun showSplashThenHide() {

        // The container has to be made visible here because the local branch of onCreate hides it.
        binding?.splashContainer?.visibility = View.VISIBLE
        // After 3000 ms on the main looper the app's activities close and its process ends.
        Handler(Looper.getMainLooper()).postDelayed(RunnableTask(22, this), 3000L)
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from both creating one.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    protected fun createComponentManager(): ActivityComponentManager {
        val componentManager: ActivityComponentManager = ActivityComponentManager(this as Activity)
        return componentManager
    }

    protected fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().getSavedStateHandleHolder()
            savedStateHandle = holder
            // Extras are written only when the holder reports itself invalid, so a valid holder
            // keeps the extras it has.
            if (holder.isInvalid()) {
                holder.setExtras(this.defaultViewModelCreationExtras)
            }
        }
    }

}
