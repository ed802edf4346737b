/*
 * Shows the forgot-password form. onAttach keeps the host activity, onCreateView inflates the
 * layout and builds a binding from five required child views, and onViewCreated wires the text
 * field and both buttons. ForgotPasswordClickListener reads both the binding and the activity
 * reference, so the view must be created before any click is handled. The binding is cleared again
 * in onDestroy.
 */
package app.picker.forgotpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import app.bindings.OrderProductDetailsBinding
import app.common.DispatchingCallback
import app.ui.support.ViewUtils
import app.viewbinding.ViewLookup
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import eu.garlatra.picker.view.customVews.CustomPasswordStrengthIndicator
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

public class ForgotPasswordFragment public constructor() : BaseFragment() {

    public var binding: OrderProductDetailsBinding? = null

    public var forgotPasswordActivity: ForgotPasswordActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // it can only be hosted by ForgotPasswordActivity.
        forgotPasswordActivity = context as ForgotPasswordActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = inflater.inflate(2131558512, group, false)
        // r_id always holds the id being looked up. When a lookup returns null, the failure
        // message below names exactly the view that was missing.
        var r_id = 2131361939
        val button = ViewLookup.findChildById(view, 2131361939) as Button?
        if (button != null) {
            r_id = 2131361940
            val button1 = ViewLookup.findChildById(view, 2131361940) as Button?
            if (button1 != null) {
                r_id = 2131362451
                val text = ViewLookup.findChildById(view, 2131362451) as CustomTextInputEditText?
                if (text != null) {
                    r_id = 2131362714
                    val layout = ViewLookup.findChildById(view, 2131362714) as RelativeLayout?
                    if (layout != null) {
                        r_id = 2131362890
                        val indicator = ViewLookup.findChildById(view, 2131362890) as CustomPasswordStrengthIndicator?
                        if (indicator != null) {
                            // The inflated root must be a RelativeLayout, or this cast throws.
                            val root = view as RelativeLayout
                            this.binding = OrderProductDetailsBinding(root, button, button1, text, layout, indicator, 5)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. getResourceName turns the
        // recorded id into a readable name for the message.
        val resourceName = view.resources.getResourceName(r_id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the views. Any later binding!! access, such as a late
        // click, throws.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val inputBinding = binding!!
        // Every text change in the input goes to a DispatchingCallback that holds this fragment.
        val textChangeCallback = DispatchingCallback(24, this)
        (inputBinding.inputView as CustomTextInputEditText).setOnTextChangeListener(textChangeCallback)
        val submitBinding = binding!!
        // The listener's kind decides what a click does: kind 0 on the primary button submits the
        // reset, and kind 1 on the secondary button finishes the activity.
        val forgotPasswordClickListener = ForgotPasswordClickListener(this, 0)
        (submitBinding.primaryView as Button).setOnClickListener(forgotPasswordClickListener)
        val closeBinding = binding!!
        val forgotPasswordClickListener_1 = ForgotPasswordClickListener(this, 1)
        (closeBinding.secondaryView as Button).setOnClickListener(forgotPasswordClickListener_1)
        val linkBinding = binding!!
        ViewUtils.linkViews(linkBinding.primaryView as Button)
    }
}
