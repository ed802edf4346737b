/*
 * Shows a six-character code as six separate boxes fed by one EditText. A click on the digit row
 * focuses that field and opens the keyboard, and every text change copies the field's characters
 * into the boxes and, at six characters, fires the Done editor action. Enabling or disabling the
 * view passes through to the field, and both getText and the flow builder read the field, not the
 * boxes.
 */
package eu.garlatra.picker.view.customVews

import app.core.CodeInputBinding
import app.text.EditTextFlowCollector
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import eu.garlatra.picker.R
import views.ViewBinder
import flow.CodeFlow
import flow.FlowBuilder

class CustomCodeInput(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    val viewBinding : CodeInputBinding
    val codeDigits : Array<TextView>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_code_input, this, false)
        this.addView(view)


        // Each lookup throws NullPointerException naming the missing ID, so a layout lacking any
        // of these views fails construction.
        val codeField: EditText =
            ViewBinder.findChildViewById(view, R.id.id_code_field) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_code_field)))
        val codeDigit0: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_code_digit_0) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_code_digit_0)))
        val codeDigit1: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_code_digit_1) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_code_digit_1)))
        val codeDigit2: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_code_digit_2) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_code_digit_2)))
        val codeDigit3: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_code_digit_3) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_code_digit_3)))
        val codeDigit4: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_code_digit_4) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_code_digit_4)))
        val codeDigit5: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_code_digit_5) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_code_digit_5)))

        // This local shadows the codeDigits property until the end of init, so the click listener
        // below is set on the digit row layout, not on the array.
        val codeDigits: LinearLayout =
            ViewBinder.findChildViewById(view, R.id.id_layout_code_digits) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_layout_code_digits)))

        val rootView: ConstraintLayout = view as ConstraintLayout

        viewBinding = CodeInputBinding(
            root = rootView,
            codeField = codeField,
        )

        this.codeDigits = arrayOf(codeDigit0, codeDigit1, codeDigit2, codeDigit3, codeDigit4, codeDigit5)

        codeDigits.setOnClickListener {
            val imm : InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            viewBinding.codeField.requestFocus()
            imm.showSoftInput(viewBinding.codeField, InputMethodManager.SHOW_IMPLICIT)
        }

        // All six boxes are rewritten on every change, so deleted characters are cleared too: for
        // input "12" the boxes become "1", "2" and four empty strings.
        codeField.addTextChangedListener {
            val input = this.viewBinding.codeField.text
            for (i in this.codeDigits.indices) {
                if (input.length > i) {
                    this.codeDigits[i].text = input[i].toString()
                } else {
                    this.codeDigits[i].text = ""
                }
            }
            // Only a length of exactly six fires Done; longer text fills the boxes with its first
            // six characters and fires nothing.
            if (input.length == 6) {
                this.viewBinding.codeField.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
        }

    }

    /**
     * The state is forwarded to the code field, the view that actually takes typed input, so it
     * follows this view.
     */
    public override fun setEnabled(enabled : Boolean) {
        super.setEnabled(enabled)
        viewBinding.codeField.setEnabled(enabled)
    }

    /**
     * Wraps the code field, not the digit boxes, in an EditTextFlowCollector and hands it to
     * FlowBuilder.build.
     */
    fun getCodeTextWatcherAsFlow() : CodeFlow {
        return FlowBuilder.build(EditTextFlowCollector(viewBinding.codeField))
    }

    /**
     * Returns the raw field text, which may be shorter than six characters.
     */
    fun getText() : String {
        return viewBinding.codeField.text.toString()
    }

}
