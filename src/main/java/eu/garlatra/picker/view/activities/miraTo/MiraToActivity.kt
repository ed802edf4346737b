/*
 * Shows a feedback form for one bundle and sends the result. onCreate reads the bundle id,
 * observes the view model's bundle and error data, wires the back and submit clicks, shows loading
 * and starts a fetch coroutine on the IO dispatcher. submitFeedback turns checked tags into reason
 * ids, records an analytics event and starts a submit coroutine. Each launch stores its job on the
 * view model, and onDestroy cancels that job. inject must run first because it calls
 * super.onCreate; releaseExtras undoes its extras hand-off during onDestroy.
 */
package eu.garlatra.picker.view.activities.miraTo

import app.permission.AmplitudeEvents
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import backpress.BackPressCallback
import app.base.BaseActivity
import app.data.dao.OrderProductDaoImpl
import components.GeneratedComponentManager
import coroutines.CoroutineLauncher
import coroutines.IoDispatchers
import eu.garlatra.domain.models.FeedbackBody
import extras.CreationExtras
import app.backpress.ContextListener
import app.chat2.LayoutListener
import managers.ActivityComponentManager
import mirato.ChangeNotifyContinuation
import app.mirato.FetchAndSaveCoroutine
import app.mirato.MiraToClickHandler
import app.mirato.MiraToResultHandler
import app.mirato.SubmitMiraToCoroutine
import viewmodels.ViewModelFactories

class MiraToActivity : BaseActivity(), GeneratedComponentManager<Any> {

    init {
        // Listener run once the activity's context is available
        addOnContextAvailableListener(ContextListener(this, 23))
    }

    /**
     * Lazily created on first access through the overridden defaultViewModelProviderFactory; the
     * first access is in onCreate, after inject has run.
     */
    val viewModel: ChangeNotifyContinuation by viewModels()

    @JvmField
    val selectedIds = ArrayList<Int>()

    /** The names of the reasons shown as tags. */
    @JvmField
    val tags = ArrayList<String>()

    @JvmField
    var feedback: FeedbackBody? = null

    /**
     * Stays -1 when the intent carries no tag_bundle_id extra, since -1 is also the default passed
     * to getLongExtra.
     */
    @JvmField
    var bundleId: Long = -1

    @JvmField
    var binding: OrderProductDaoImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must come first: it calls super.onCreate, and nothing may touch the view model or the
        // views before that.
        inject(savedInstanceState)


        binding = OrderProductDaoImpl.inflate(layoutInflater)
        setContentView(binding?.root)

        onBackPressedDispatcher.addCallback(
            this, BackPressCallback(
                true, 1
            )
        )



        bundleId = intent.getLongExtra("tag_bundle_id", -1)

        // Observe the bundle data and the errors
        viewModel.bundleData.observe(this, bundleObserver)
        viewModel.errorData.observe(this, errorObserver)

        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)


        binding?.backImage?.setOnClickListener(MiraToClickHandler(this, 0))
        binding?.submitButton?.setOnClickListener(MiraToClickHandler(this, 1))

        showLoading()
        // Load the bundle data on the IO dispatcher
        viewModel.job = CoroutineLauncher.launch(
            CoroutineLauncher.scope(IoDispatchers.io), null, null, FetchAndSaveCoroutine(viewModel), 3
        )

    }


    /**
     * Property initializers run at construction, so this field and errorObserver already exist
     * when onCreate registers them, even though they are declared below it.
     */
    @JvmField
    val bundleObserver = MiraToResultHandler(this, 0)

    @JvmField
    val errorObserver = MiraToResultHandler(this, 1)

    /**
     * Reasons are matched to checked tags by name: with reasons (3,"Late") and (5,"Rude") and only
     * "Rude" checked, tagsIds is [5]. Without loaded reasons no ids are sent.
     */
    fun submitFeedback() {
        val tagsIds = ArrayList<Int>()
        for (reason in feedback?.reasons.orEmpty()) {
            // Throws NullPointerException if binding or its tagsFlow is null; a reason counts only
            // when its name equals a checked tag exactly.
            if (binding?.tagsFlow?.checkedTags!!.contains(reason.name)) {
                tagsIds.add(reason.id)
            }
        }
        showLoading()


        val analytics = AmplitudeEvents.analytics
        analytics.getInstance()
        analytics.getInstance()
        // The ids are sent as list text, so ids 3 and 5 become "[3, 5]"; the rate and the comment
        // are read straight from the views.
        AmplitudeEvents.trackShopperFeedback(
            binding?.starsRate?.getRate(),
            "Sent",
            tagsIds.toString(),
            binding?.commentInput?.inputText
        )


        // Submit the feedback on the IO dispatcher
        viewModel.job = CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(IoDispatchers.io), null, null, SubmitMiraToCoroutine(
                viewModel,
                bundleId,
                binding?.starsRate?.getRate()!!,
                binding?.commentInput!!.getInputText(),
                tagsIds
            ), 3
        )

    }

    @JvmField
    val layoutListener =
        LayoutListener(2, this)


    /**
     * Cancels the running job first, then calls releaseExtras, which is what calls
     * super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.job?.cancel(null)
        releaseExtras()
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
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second check under componentLock keeps two threads from creating two managers.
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
            // Extras are handed over only when the application is a GeneratedComponentManager and
            // the holder reports isReady.
            if (creationExtras.isReady()) {
                creationExtras.extras = this.defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Clearing the extras after super.onDestroy drops the holder's reference to this activity's
     * creation extras.
     */
    fun releaseExtras() {
        super.onDestroy()
        val myExtras = creationExtras
        if (myExtras != null) {
            myExtras.extras = null
        }
    }
}
