/*
 * Sets up a Compose screen that keeps the display on and draws edge to edge before setting its
 * content. onCreate first runs inject, which calls super.onCreate and hands creation extras to the
 * component manager. It then adds the keep-screen-on flag, builds the bar styles, picks a system
 * bar controller by API level and applies it to the window. Last, it sets the composable content,
 * with this activity passed in. onDestroy clears the creation extras again.
 */
package eu.garlatra.picker.view.activities.renviZa

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import components.GeneratedComponentManager
import compose.ComposeSetup
import composables.ComposableLambda
import app.core.TagItemsFlowBinding
import edgetoedge.SystemBarColors
import edgetoedge.SystemBarController
import edgetoedge.SystemBarControllerApi30
import edgetoedge.SystemBarStyle
import edgetoedge.SystemBarStyles
import extras.CreationExtras
import app.backpress.ContextListener
import managers.ActivityComponentManager
import app.renviza.OrderUseCase
import app.renviza.RenviZaContentLambda
import viewmodels.ViewModelFactories

class RenviZaActivity : BaseActivity(), GeneratedComponentManager<Any> {

    init {
        // Listener run once the activity's context is available
        addOnContextAvailableListener(ContextListener(this, 25))
    }

    /**
     * A lateinit property: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statusBarStyle: TagItemsFlowBinding

    /** Runs the order load that RenviZaScreen starts once. */
    val orderUseCase = OrderUseCase()

    /** Called on the IO thread once the order load has run; this screen shows no order data. */
    fun onOrderLoaded() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        inject(savedInstanceState)


        // The display stays awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Edge-to-edge: transparent status bar, scrimmed navigation bar
        val detectDarkMode = SystemBarStyles.detectDarkMode
        val statusStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)
        val navigationStyle = SystemBarStyle(SystemBarColors.lightScrim, SystemBarColors.darkScrim, detectDarkMode)
        val decorView = window.decorView
        // Both flags come from the same detector on the same resources, so the status and
        // navigation bars always follow one dark-mode result.
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        // API 30 (R) and later get SystemBarControllerApi30; older versions use the base
        // controller.
        val controller: SystemBarController =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                SystemBarControllerApi30()
            } else SystemBarController()
        controller.setUp(statusStyle, navigationStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        controller.adjustWindow(window)

        // Content is set last, after the window flags and the bar styling are in place.
        ComposeSetup.setContent(this, ComposableLambda(1380338453, RenviZaContentLambda(1, this), true))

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
     * Same double-checked creation as in the other activities: a volatile field plus a second null
     * check under componentLock yields a single manager.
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
     * super.onDestroy runs before the extras are cleared, the same order inject uses when it sets
     * them.
     */
    override fun onDestroy() {
        super.onDestroy()
        val myExtras = creationExtras
        if (myExtras != null) {
            myExtras.extras = null
        }
    }

}
