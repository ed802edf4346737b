/*
 * Entry screen that installs a splash screen and then forwards to MainActivity. onCreate runs
 * inject first, chooses the splash wrapper for the API level and attaches a pre-draw callback. It
 * then opens MainActivity and finishes, unless the caller is another app. Injection state lives in
 * the component manager and the creation extras, and onDestroy clears the extras again.
 */
package eu.garlatra.picker.view.activities.start

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import components.GeneratedComponentManager
import eu.garlatra.picker.view.activities.main.MainActivity
import extras.CreationExtras
import app.backpress.ContextListener
import managers.ActivityComponentManager
import predraw.PreDrawCallback
import analytics.TaggedWrapper
import splashcompat.TaggedWrapperApi31
import viewmodels.ViewModelFactories

class StartActivity : BaseActivity(), GeneratedComponentManager<Any> {

    init {
        // Listener run once the activity's context is available
        addOnContextAvailableListener(ContextListener(this, 24))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        inject(savedInstanceState = savedInstanceState)

        // Android 12 (S) and later use TaggedWrapperApi31; older versions use the base wrapper.
        val splashScreen: TaggedWrapper =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                TaggedWrapperApi31(this)
            } else TaggedWrapper(this)
        splashScreen.resolveThemeDefaults()
        splashScreen.attachPreDrawListener(PreDrawCallback(20))


        // callingActivity is set only when the activity is started for a result. A plain launch
        // leaves it null and forwards. A request from one of the app's two own package names also
        // forwards. From any other package, the activity stays open without opening MainActivity.
        if (callingActivity != null && callingActivity?.packageName != null && callingActivity?.packageName!! != "eu.garlatra.picker" && callingActivity?.packageName!! != "eu.garlatra.picker.demo") {
            // Started by another app: the main screen is not opened
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            // finish removes this screen, so going back from MainActivity does not return here.
            finish()
        }

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    val componentLock = Any()


    @JvmField
    var injected = false
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    /**
     * Double-checked locking keeps a single manager even if several threads call this at once.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(
                        this
                    )
                }
            }
        }
        return componentManager!!
    }


    //For ViewModel Instances
    @JvmField
    var creationExtras: CreationExtras? = null
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(
            this, super.defaultViewModelProviderFactory
        )

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the default creation extras to the component's holder when it asks for them
        if (application is GeneratedComponentManager<*>) {
            val creationExtras = componentManager().creationExtras().also {
                this.creationExtras = it
            }
            if (creationExtras.isReady()) {
                creationExtras.extras = this.defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Sets the holder's extras to null after super.onDestroy, so the holder no longer keeps this
     * activity's creation extras.
     */
    override fun onDestroy() {
        super.onDestroy()
        val myExtras = creationExtras
        if (myExtras != null) {
            myExtras.extras = null
        }
    }

}
