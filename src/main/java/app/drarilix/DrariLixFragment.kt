/*
 * Builds the card screen's view by hand and wraps the found child views in an OrderProductDaoImpl
 * binding, then picks either the registration form or the card details. A user with a non-empty
 * drariLixID gets the details panel, a loading indicator and a card-details fetch. Otherwise the
 * form stays visible with its register button. Results from the fetch or the click handler pass
 * through CardActionLambda into the view model's events or states, and the two DrariLixObserver
 * instances render them. The binding exists only between onCreateView and onDestroyView, so every
 * binding access must fall inside that window.
 */
package app.drarilix

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.click.ClickHandler
import app.data.dao.OrderProductDaoImpl
import app.permission.AmplitudeEvents
import app.remote2.RequestBundleContinuation
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/**
 * Shows the registration form, or the registered card's details when the user already has a
 * drariLixID.
 */
class DrariLixFragment : HiltBaseFragment() {

    /**
     * The view model is created on the first .value access, and later accesses reuse the same
     * instance scoped to this fragment.
     */
    val viewModel: Lazy<PaymentViewModel> = viewModels()
    /**
     * Id 0 matches CardActionLambda 0, so this observer renders whatever that lambda writes into
     * events.
     */
    val eventObserver = DrariLixObserver(this, 0)
    /**
     * Id 1 matches CardActionLambda 1, which the card-details fetch below uses, so this observer
     * renders states.
     */
    val stateObserver = DrariLixObserver(this, 1)
    private var _binding: OrderProductDaoImpl? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * Shows updateIndexStatement and hides clearStatement and the insertAdapter button. It is
     * called here for registered users and by DrariLixObserver after a successful registration.
     */
    fun showCardDetails() {
        (binding.updateIndexStatement as LinearLayout).visibility = View.VISIBLE
        (binding.clearStatement as LinearLayout).visibility = View.GONE
        (binding.insertAdapter as Button).visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each lookup below sets missingId before it searches, so a null result stops the nesting
        // and the throw at the end names the first view that was not found.
        val view = inflater.inflate(2131558515, container, false)
        var missingId = 2131361948
        val registerButton = ViewBindings.findChildViewById<Button>(view, 2131361948)
        if (registerButton != null) {
            missingId = 2131362176
            val cvvInput = ViewBindings.findChildViewById<CustomTextInputEditText>(view, 2131362176)
            if (cvvInput != null) {
                missingId = 2131362177
                val expiryInput = ViewBindings.findChildViewById<CustomTextInputEditText>(view, 2131362177)
                if (expiryInput != null) {
                    missingId = 2131362178
                    val cardNumberInput = ViewBindings.findChildViewById<CustomTextInputEditText>(view, 2131362178)
                    if (cardNumberInput != null) {
                        missingId = 2131362608
                        val cvvText = ViewBindings.findChildViewById<TextView>(view, 2131362608)
                        if (cvvText != null) {
                            missingId = 2131362609
                            val expiryText = ViewBindings.findChildViewById<TextView>(view, 2131362609)
                            if (expiryText != null) {
                                missingId = 2131362610
                                val lastDigitsText = ViewBindings.findChildViewById<TextView>(view, 2131362610)
                                if (lastDigitsText != null) {
                                    missingId = 2131362719
                                    val cardDetailsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362719)
                                    if (cardDetailsLayout != null) {
                                        missingId = 2131362732
                                        val registerLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362732)
                                        if (registerLayout != null) {
                                            // This is reached only when all nine child views were
                                            // found. The root must be a LinearLayout or this cast
                                            // throws ClassCastException.
                                            val root = view as LinearLayout
                                            _binding = OrderProductDaoImpl(
                                                root, registerButton, cvvInput, expiryInput, cardNumberInput,
                                                cvvText, expiryText, lastDigitsText, cardDetailsLayout, registerLayout, 6
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name, so the exception message
        // is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * After this, any read through binding throws, because the getter force-unwraps _binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clears the binding again; this has no effect when onDestroyView already did it.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed and the observers do not reach the cleared binding.
        viewModel.value.events.observe(viewLifecycleOwner, eventObserver)
        viewModel.value.states.observe(viewLifecycleOwner, stateObserver)
        // A non-empty drariLixID means a card is already registered. On success the state observer
        // hides the loading indicator.
        if (!TextUtils.isEmpty((requireActivity() as MainActivity).user?.drariLixID)) {
            // The panel is switched before the fetch starts, and its text views are filled only
            // when stateObserver receives SUCCESS.
            showCardDetails()
            (requireActivity() as BaseActivity).showLoading()
            viewModel.value.repository.fetchCardDetails(RequestBundleContinuation(), CardActionLambda(viewModel.value, 1))
            AmplitudeEvents.trackDrariLixSection(
                "Card details opened",
                null
            )
        } else {
            AmplitudeEvents.trackDrariLixSection(
                "Register Card Shown",
                null
            )
        }
        // ClickHandler kind 6 checks the fields and registers the card through AddDrariLixTask; its
        // result goes to events through CardActionLambda 0, which eventObserver handles.
        (binding.insertAdapter as Button).setOnClickListener(ClickHandler(6, this))
    }
}
