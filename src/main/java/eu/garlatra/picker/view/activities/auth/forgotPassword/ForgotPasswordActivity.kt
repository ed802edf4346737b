/*
 * Hosts the forgot-password flow: it reads an optional email extra, places ForgotPasswordFragment
 * in flFragmentsContainer and observes four LiveData streams of ForgotPasswordViewModel.
 * sendResetEmail stores the address, shows the loading state and starts the request. The success
 * and error observers only hide loading, while state and event results go to
 * ForgotPasswordResultObserver instances built with 0 and 1. The other properties are plain
 * accessors for the email, code, title and step fragments, and component setup uses the same lazy,
 * locked ActivityComponentManager with injectOnCreate calling super.onCreate.
 */
package eu.garlatra.picker.view.activities.auth.forgotPassword

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import bindings.LayoutToolbarContainerBinding
import factories.ViewModelFactories as DefaultViewModelFactories
import managers.ActivityComponentManager
import holders.ExtrasHolder as SavedStateHandleHolder
import components.GeneratedComponentManager
import errordialog.ErrorDialog
import eu.garlatra.picker.R
import forgotpassword.ForgotPasswordFragment
import successdialog.SuccessDialog
import app.forgotpassword.ForgotPasswordResultObserver
import app.forgotpassword.ForgotPasswordViewModel

class ForgotPasswordActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private var savedStateHandle: SavedStateHandleHolder? = null
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var binding: LayoutToolbarContainerBinding? = null
    private val componentLock = Any()
    private var injected: Boolean = false
    private var passwordFlag = false
    private var mFragment: ForgotPasswordFragment? = null
    private var successDialog: SuccessDialog? = null
    private var errorDialog: ErrorDialog? = null
    private var emailString = ""
    private var toolbarString = ""
    val viewModel: ForgotPasswordViewModel by viewModels()

    /** The email the code is sent to; it is also the user name of the reset. */
    val email: String?
        get() = emailString

    /**
     * Returns the same backing string as email, so the two always agree. Both start empty and
     * never return null, even though email is typed String?.
     */
    val userName: String
        get() = emailString

    /** The code the picker entered. */
    var secondaryText: String = ""

    val code: String
        get() = secondaryText

    /** The toolbar's title; setting it shows it. */
    var toolbarTitle: String?
        get() = toolbarString
        /**
         * The JVM name avoids a clash with the member function setToolbarTitle(String?), which the
         * default setter name would duplicate.
         */
        @JvmName("updateToolbarTitle") set(value) {
            // A null title is stored as the text "null" while the toolbar itself receives null, so
            // the getter then returns "null".
            toolbarString = value.toString()
            setToolbarTitle(value)
        }

    /** Set once the new password is saved. */
    var unusedFlag: Boolean
        get() = passwordFlag
        set(value) {
            passwordFlag = value
        }

    /** The email step, shown first. */
    val contentFragment: ForgotPasswordFragment?
        get() = mFragment

    /** The code step, once shown. */
    var pendingEnvironment: passwordreset.ForgotPasswordFragment? = null

    /** The new-password step, once shown. */
    var pendingCallback: app.ui.reset.ResetPasswordFragment? = null



    init {
        // Requests the component only on the first available context, which creates the component
        // manager before onCreate.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                generatedComponent()
            }
        }
    }


    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }


    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)
        val viewBinding = LayoutToolbarContainerBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        // Back always finishes the activity. The callback is enabled from the start and tied to
        // this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // The observers use the activity as owner, so they are removed on destroy. They are in
        // place before the first fragment is added.
        viewModel.successLiveData.observe(this, onSuccessListener)
        viewModel.errorLiveData.observe(this, onErrorListener)
        viewModel.stateData.observe(this, ForgotPasswordResultObserver(this, 0))
        viewModel.eventData.observe(this, ForgotPasswordResultObserver(this, 1))

        if (intent != null && intent.hasExtra("tag_email")){
            // If the extra exists but is not a String, getStringExtra returns null and toString
            // stores the text "null".
            emailString = intent.getStringExtra("tag_email").toString()
        }
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        val title = getString(2131952394)

        // This calls the function, not the toolbarTitle setter, so toolbarString stays empty and
        // toolbarTitle reads as empty until it is assigned.
        setToolbarTitle(title)
        // Start with ForgotPasswordFragment
        val fragment = ForgotPasswordFragment()
        mFragment = fragment
        // The fragment is also kept in mFragment so that contentFragment can return it. Each run
        // of onCreate creates a new instance.
        replaceFragment(R.id.flFragmentsContainer, fragment)
    }
    override fun onDestroy() {
        super.onDestroy()
        savedStateHandle?.clear()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        // Safe across threads by the same double-checked locking that the volatile field and
        // componentLock support.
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
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }

    }
    fun setToolbarTitle(title: String?) {
        binding?.toolbar?.setTitle(title)
    }
    fun sendResetEmail(email: String) {
        // The address is stored before the request starts, so email and userName return it even
        // when the request fails.
        emailString = email
        showLoading()
        viewModel.forgotPassword(email)
    }
    /**
     * Both observers ignore their payload; their only effect is ending the loading state that
     * sendResetEmail started.
     */
    private val onSuccessListener =
        Observer<Any?> {
            hideLoading()
        }
    private val onErrorListener =
        Observer<Any?> {
            hideLoading()
        }

    companion object {
        /** Read by the result observer before it handles a result. */
        const val initialFlag = false
    }
}
