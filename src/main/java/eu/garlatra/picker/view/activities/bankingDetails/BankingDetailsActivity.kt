/*
 * Builds a banking details form. It inflates a layout, requires a title, a submit button, a
 * toolbar and three input fields, and throws if any is missing. IBAN and BIC are prefilled from
 * intent extras. When both are non-empty, hasBankDetails is set and the sixth view becomes
 * visible. Each input gets its error texts and a minimum length (22 for IBAN, 8 for BIC) before
 * the click listeners are attached. The view model's bankResult is observed with resultObserver.
 * Component manager creation and the extras holder follow the same lazy, lock-guarded and
 * destroy-cleared pattern as other activities built on BaseActivity.
 */
package eu.garlatra.picker.view.activities.bankingDetails

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import banking.BankingClickListener
import banking.BankingDetailsViewModel
import app.base.BaseActivity
import binders.ViewBinder
import bindings.OrderProductDetailsBinding
import components.GeneratedComponentManager
import app.delivery.ResultObserver
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import eu.garlatra.picker.view.customVews.CustomToolbar
import factories.ViewModelFactories
import holders.ExtrasHolder
import app.backpress.ContextListener
import managers.ActivityComponentManager
import app.ui.support.ViewUtils

class BankingDetailsActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Set only when the application is a GeneratedComponentManager; onDestroy tolerates it staying
     * null.
     */
    var extrasHolder: ExtrasHolder? = null

    /**
     * Volatile so the lock-free first check in activityComponentManager sees a fully constructed
     * manager.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    var binding: OrderProductDetailsBinding? = null

    // Check for previous values
    var hasBankDetails = false

    val componentManagerLock = Any()

    var injected = false

    init {
        // Registered at construction so it is in place before context-available callbacks fire
        // during onCreate.
        addOnContextAvailableListener(ContextListener(this, 3))
    }

    /**
     * Read through value; the first read is in onCreate, after initExtrasHolder has prepared
     * creation extras.
     */
    val viewModel = LazyViewModelHolder.create(this)

    /**
     * Attached to the view model's bankResult once the layout is set up.
     */
    val resultObserver = ResultObserver(5, this)

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    /**
     * Wraps the default factory from super, so view models for this activity go through
     * ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Runs super.onCreate and fills extras first, so both must happen before any view or view
        // model access below.
        initExtrasHolder(savedInstanceState)
        val root = layoutInflater.inflate(2131558430, null, false)
        // Tracks the ID being checked; when a lookup returns null, the exception reports that ID,
        // for example the IBAN field's if that one is missing.
        var id = 2131361869
        val title = ViewBinder.findChildViewById(root, 2131361869) as TextView?
        if (title != null) {
            id = 2131362066
            val submitButton = ViewBinder.findChildViewById(root, 2131362066) as Button?
            if (submitButton != null) {
                id = 2131362198
                val toolbar = ViewBinder.findChildViewById(root, 2131362198) as CustomToolbar?
                if (toolbar != null) {
                    id = 2131362437
                    val bicInput = ViewBinder.findChildViewById(root, 2131362437) as CustomTextInputEditText?
                    if (bicInput != null) {
                        id = 2131362438
                        val ibanInput = ViewBinder.findChildViewById(root, 2131362438) as CustomTextInputEditText?
                        if (ibanInput != null) {
                            id = 2131362439
                            val nameInput = ViewBinder.findChildViewById(root, 2131362439) as CustomTextInputEditText?
                            if (nameInput != null) {
                                val layout = root as LinearLayout
                                // Slots follow argument order: title firstView, submit button
                                // secondView, toolbar thirdView, BIC fourthView, IBAN fifthView,
                                // and the remaining input sixthView.
                                binding = OrderProductDetailsBinding(layout, title, submitButton, toolbar,
                                    bicInput, ibanInput, nameInput, 2)
                                setContentView(layout)

                                // Check for previous values
                                intent.getStringExtra("iban")?.let { existingIban ->
                                    (binding?.fifthView as CustomTextInputEditText?)?.inputText = existingIban
                                }
                                // Only a non-null extra overwrites the field, so an absent key
                                // leaves the layout's own text.
                                intent.getStringExtra("bic")?.let { existingBic ->
                                    (binding?.fourthView as CustomTextInputEditText?)?.inputText = existingBic
                                }

                                // TextUtils.isEmpty is true for null or empty text. With an IBAN
                                // extra but no BIC extra, the BIC text is empty and hasBankDetails
                                // stays false.
                                if (!TextUtils.isEmpty((binding?.fifthView as CustomTextInputEditText?)?.inputText) &&
                                    !TextUtils.isEmpty((binding?.fourthView as CustomTextInputEditText?)?.inputText)) {
                                    hasBankDetails = true
                                }

                                //Observers
                                viewModel.value.bankResult.observe(this, resultObserver)

                                // Validation rules
                                (binding?.fifthView as CustomTextInputEditText?)?.emptyTextError = getString(R.string.iban_error)
                                (binding?.fifthView as CustomTextInputEditText?)?.validationTextError =
                                    getString(R.string.invalid_iban_error)
                                (binding?.fifthView as CustomTextInputEditText?)?.minLength = 22
                                (binding?.fourthView as CustomTextInputEditText?)?.emptyTextError = getString(R.string.bic_error)
                                (binding?.fourthView as CustomTextInputEditText?)?.validationTextError =
                                    getString(R.string.invalid_bic_error)
                                (binding?.fourthView as CustomTextInputEditText?)?.minLength = 8
                                (binding?.firstView as TextView?)?.requestFocus()

                                // The sixth view is shown only when both IBAN and BIC were
                                // present; otherwise it keeps the visibility set in the layout.
                                if (hasBankDetails) {
                                    (binding?.sixthView as CustomTextInputEditText?)?.visibility = View.VISIBLE
                                }

                                (binding?.thirdView as CustomToolbar?)?.setOnBackClickListener(onBackPressedDispatcher)

                                (binding?.secondView as Button?)?.setOnClickListener(BankingClickListener(this, 0))
                                (binding?.firstView as TextView?)?.setOnClickListener(BankingClickListener(this, 1))
                                // Applied after the listeners so the submit button and title are
                                // already wired.
                                ViewUtils.setAccessibility(binding?.secondView as Button?, binding?.firstView as TextView?)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    // Double-checked lazy creation of the component manager
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            // The lock is taken only while no manager exists, and the inner check prevents a
            // second instance when two threads race.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null because the block above assigned it whenever it was null.
        return componentManager!!
    }

    fun initExtrasHolder(savedInstanceState: Bundle?) {
        // super.onCreate is called here instead of in onCreate, so this must run first in
        // onCreate.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = activityComponentManager().extrasHolder()
            extrasHolder = holder
            // Extras are assigned only when the holder reports needing them.
            if (holder.needsExtras()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = extrasHolder
        if (holder != null) {
            // Clears the extras so the holder does not retain them past this activity's lifetime.
            holder.extras = null
        }
    }


    companion object {
        const val DEFAULT_REQUEST: Int = 0
    }


}
