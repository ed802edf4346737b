/*
 * Wraps a text field and its Material TextInputLayout in one view whose behaviour is picked by the
 * typeCTIEV XML attribute. The constructor reads the styled attributes, sets hint, helper text and
 * IME action, then calls applyInputMode. That call sets the input type, key listener, formatting
 * watchers and error strings for the chosen mode. validate checks the text against the same mode
 * and writes its message into the layout's error slot, and it also runs whenever the field loses
 * focus. Callers read the value as text, or as a number parsed with the locale's decimal
 * separator.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.support.v4.media.session.dpToPx
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import bindings.ActivityBinding
import com.google.android.material.textfield.TextInputLayout
import eu.garlatra.picker.R
import java.text.DecimalFormatSymbols

/**
 * The only constructor takes an AttributeSet, so the view is meant to be created from XML, where
 * the custom attributes are read.
 */
class CustomTextInputEditText(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Minimum trimmed length that validate checks for the card, day and month modes.
     * applyInputMode overwrites it for those modes, so a caller's value holds only if it is set
     * after that call.
     */
    var minLength: Int = 0
    /**
     * Upper bound for the 1-to-maxValue check. When it is null, validate skips the parse entirely
     * and any text passes that mode.
     */
    private var maxValue: Int? = 30
    /**
     * One of the TYPE_ codes, read from typeCTIEV in init; both validate and applyInputMode switch
     * on it.
     */
    private var inputMode = TYPE_TEXT
    /**
     * Inflated and attached to this layout at construction. Every method reaches the views through
     * it with ?., so nothing happens when it is null.
     */
    val binding: ActivityBinding? = ActivityBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter's JVM name is changed because the explicit setEmptyTextError below would
     * otherwise clash with the generated setter's signature.
     */
    @set:JvmName("assignEmptyTextError")
    var emptyTextError = ""
    /**
     * Renamed for the same clash, this time with setValidationTextError.
     */
    @set:JvmName("assignValidationTextError")
    var validationTextError = ""

    init {
        binding?.run {
            // The typed array must be recycled, which the finally block does even when a step in
            // between throws.
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputEditText)

            try {
                attributes.getString(R.styleable.CustomTextInputEditText_helpTextCTIEV)
                val hint = attributes.getString(R.styleable.CustomTextInputEditText_hintCTIEV)
                val helperText = attributes.getString(R.styleable.CustomTextInputEditText_messageCTIEV)
                // Read before applyInputMode runs below, since that call switches on it.
                inputMode = attributes.getInt(R.styleable.CustomTextInputEditText_typeCTIEV, TYPE_TEXT)
                val imeOptionsInt = attributes.getInt(R.styleable.CustomTextInputEditText_imeOptionsCTIEV, DEFAULT_MODE)

                if (helperText != null) {
                    inputLayout.helperText = helperText
                }
                // 0 is DEFAULT_MODE, so an absent attribute gives the Done action. Any value other
                // than 0, 1 or 2 leaves the field's own imeOptions untouched.
                when (imeOptionsInt) {
                    0 -> inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                    1 -> inputEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
                    2 -> inputEditText.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                }
                inputLayout.hint = hint
                // Registers a no-op watcher. Listeners are added rather than replaced, so later
                // calls to setOnTextChangeListener stack with this one.
                setOnTextChangeListener({})
                applyInputMode()

                // Leaving the field runs validate, so its error appears without the caller asking
                // for it.
                inputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) validate()
                }
            } catch (e: Exception) {
                // A failure is only logged. The steps after the throwing one are skipped, and the
                // view stays partly configured.
                e.printStackTrace()
            } finally {
                attributes.recycle()
            }
        }
    }

    /**
     * Returns true when the text passes the rule for inputMode. It writes the matching message, or
     * an empty string when the text passes, into the layout's error.
     */
    fun validate(): Boolean {
        var isValid = true
        var error = ""
        binding?.run {
            when (inputMode) {
                TYPE_PASSWORD -> {
                    if (TextUtils.isEmpty(inputEditText.text.toString())) {
                        error = context.getString(R.string.password_is_required)
                        isValid = false
                    }
                }
                TYPE_EMAIL -> {
                    when {
                        TextUtils.isEmpty(inputEditText.text) -> {
                            error = context.getString(R.string.field_is_required)
                            isValid = false
                        }
                        // Reached only for non-empty text. For example, "name" with no @ fails the
                        // platform email pattern and gets must_valid_input.
                        inputEditText.text.let { it == null || !Patterns.EMAIL_ADDRESS.matcher(it).matches() } -> {
                            error = context.getString(R.string.must_valid_input)
                            isValid = false
                        }
                    }
                }
                TYPE_NUMER_CYNK, TYPE_NUMER_DAY, TYPE_NUMER_MOUTH -> {
                    when {
                        TextUtils.isEmpty(inputEditText.text.toString()) -> {
                            error = emptyTextError
                            isValid = false
                        }
                        // Empty text is caught first, so this branch only sees non-empty text. In
                        // card mode, "1234 5678" trims to 9 characters, which is under 19, and
                        // gets validationTextError.
                        inputEditText.text.toString().trim().length < minLength -> {
                            error = validationTextError
                            isValid = false
                        }
                    }
                }
                // A number from 1 to maxValue passes. The message is validationTextError for a
                // number outside that range, or emptyTextError when parsing fails.
                TYPE_NUMER_1TO30 -> {
                    try {
                        maxValue?.let {
                            // toInt throws on text the keyboard still allows, such as "2.5", and
                            // that case lands in the catch. By contrast, "-3" parses but falls
                            // outside the range.
                            if (inputEditText.text.toString().toInt() !in 1..it) {
                                error = validationTextError
                                isValid = false
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        error = emptyTextError
                        isValid = false
                    }
                }
                TYPE_NUMER_PHONER -> {
                    isValid = false
                }
                else -> {
                    // Every other mode, including plain text and phone, only requires the text to
                    // be non-empty.
                    when {
                        TextUtils.isEmpty(inputEditText.text.toString()) -> {
                            error = emptyTextError
                            isValid = false
                        }
                    }
                }
            }
            // Always assigned, so a passing result clears any message shown earlier.
            inputLayout.error = error
        }
        return isValid
    }

    /**
     * Configures the field for inputMode and runs once from init. The card, day and phone-number
     * modes add a new watcher on each call, so running it again stacks those watchers.
     */
    fun applyInputMode() {
        binding?.run {
            when (inputMode) {
                TYPE_PASSWORD -> {
                    inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    inputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                    inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    inputLayout.setEndIconDrawable(R.drawable.bg_layout_image)
                    // Captured by the click listener and flipped on each tap. It starts false to
                    // match the masked text set just above.
                    var isVisible = false
                    inputLayout.setEndIconOnClickListener {
                        if (isVisible) {
                            inputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                            // Puts the cursor at the end of the text after the transformation
                            // changes. plus(0) leaves the length unchanged, and null text gives
                            // position 0.
                            inputEditText.setSelection(inputEditText.text?.length?.plus(0) ?: 0)
                        } else {
                            inputEditText.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            inputEditText.setSelection(inputEditText.text?.length?.plus(0) ?: 0)
                        }
                        isVisible = !isVisible
                    }
                }
                TYPE_EMAIL -> {
                    inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                TYPE_RICH_TEXT -> {
                    // Rich and simple text differ only in the fixed height: 200 versus 100 dp,
                    // converted to pixels. The height is skipped when the field has no layout
                    // params yet.
                    inputEditText.maxLines = 10
                    inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    inputEditText.layoutParams?.height = 200.dpToPx(context)
                    inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    inputEditText.setHorizontallyScrolling(false)

                }
                TYPE_SIMPLE_TEXT -> {
                    inputEditText.maxLines = 10
                    inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    inputEditText.layoutParams?.height = 100.dpToPx(context)
                    inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    inputEditText.setHorizontallyScrolling(false)
                }
                TYPE_PHONE -> {
                    inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                TYPE_NUMER_CYNK -> {
                    // 19 characters is 16 digits in four groups of four, plus three spaces, which
                    // is the shape the watcher below produces.
                    minLength = 19
                    inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    // Only digits and space can be typed, and the watcher rebuilds the spacing
                    // from the digits anyway.
                    inputEditText.keyListener = DigitsKeyListener.getInstance("0123456789 ")
                    validationTextError = context.getString(R.string.error_invalid_cynk)
                    emptyTextError = context.getString(R.string.error_invalid_cynk)
                    inputEditText.addTextChangedListener(object : TextWatcher {
                        // Set while the watcher rewrites the text. replace fires afterTextChanged
                        // again, and this guard makes that nested call return at once.
                        private var isFormatting = false

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            if (isFormatting || s == null) return
                            isFormatting = true
                            // Groups the digits by four, separated by spaces
                            val formatted = s.filter { it.isDigit() }.chunked(4).joinToString(" ")
                            // Compares first, so text that is already formatted is not replaced.
                            // For example, typing "12345" becomes "1234 5".
                            if (formatted != s.toString()) s.replace(0, s.length, formatted)
                            isFormatting = false
                        }
                    })
                }
                TYPE_NUMER_DAY -> {
                    // 5 characters is two digits, the slash and two more digits; for example,
                    // "1225" becomes "12/25".
                    minLength = 5
                    inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    inputEditText.keyListener = DigitsKeyListener.getInstance("0123456789/")
                    validationTextError = context.getString(R.string.error_invalid_cynk)
                    emptyTextError = context.getString(R.string.error_invalid_cynk)
                    inputEditText.addTextChangedListener(object : TextWatcher {
                        private var isFormatting = false

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            if (isFormatting || s == null) return
                            isFormatting = true
                            // Puts a slash after the first two digits
                            val digits = s.filter { it.isDigit() }.toString()
                            // With two digits or fewer no slash is added. So "12/" typed by hand
                            // is rewritten to "12", because the filter keeps only digits.
                            val formatted =
                                if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
                            if (formatted != s.toString()) s.replace(0, s.length, formatted)
                            isFormatting = false
                        }
                    })
                }
                TYPE_NUMER_MOUTH -> {
                    // This mode has no watcher or key listener; the 3-character minimum applies to
                    // whatever the number keyboard enters.
                    minLength = 3
                    inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    validationTextError = context.getString(R.string.error_invalid_cynk)
                    emptyTextError = context.getString(R.string.error_invalid_cynk)
                }
                TYPE_NUMER_PHONER -> {
                    inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    // Caps input at nine characters, and each change clears the error through the
                    // watcher below.
                    inputEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(9)))
                    inputEditText.keyListener = DigitsKeyListener.getInstance("0123456789")
                    // Shown as the helper text under the field, while validationTextError holds a
                    // separate message.
                    val invalid = context.getString(R.string.phone_invalid_hint)
                    validationTextError = context.getString(R.string.phone_error_message)
                    inputLayout.helperText = invalid
                    inputEditText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            clearError()
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
                TYPE_NUMER_1TO30 -> {
                    inputEditText.inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_SIGNED or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                else -> {
                    // Covers TYPE_TEXT, which is the default, and any unknown code.
                    inputEditText.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }

    /**
     * The JvmName on the getter keeps it from clashing with getInputText below.
     */
    var inputText: String?
        @JvmName("inputText") get() = binding?.inputEditText?.text.toString()
        set(inputText) {
            binding?.inputEditText?.setText(inputText)
        }

    /** The text, as callers read it under this name. */
    fun getInputText(): String = inputText.toString()

    /**
     * Returns the parsed number, or 0.0 when parsing fails, which includes empty text.
     */
    fun getInputTextDouble(): Double {
        var price = 0.0
        try {
            // Marks the locale's decimal separator, drops grouping characters and whitespace, then parses with a dot
            val thousandsSeparator =
                if ("," == DecimalFormatSymbols.getInstance().decimalSeparator.toString()) "," else "\\."
            val inputText = binding?.inputEditText?.text.toString()
            // With a comma separator, "1.234,56" becomes "1.234*56", then "1234*56", then 1234.56.
            // With a dot separator, "1,234.56" gives the same 1234.56.
            price = inputText.replace(thousandsSeparator.toRegex(), "*")
                .replace(",".toRegex(), "")
                .replace("\\.".toRegex(), "")
                .replace("\\s".toRegex(), "")
                .replace("\\*".toRegex(), ".").toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return price
    }

    fun setEmptyTextError(error: String) {
        emptyTextError = error
    }

    /**
     * Calls l with the full text on every change. Each call adds another watcher, and none are
     * ever removed.
     */
    fun setOnTextChangeListener(l: (String) -> Unit) {
        binding?.inputEditText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    l(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    fun setValidationTextError(error: String) {
        validationTextError = error
    }

    /** Moves the focus into the field. */
    fun requestViewFocus() {
        binding?.inputEditText?.requestFocus()
    }

    fun clearError() {
        binding?.run {
            // An empty string hides the message.
            inputLayout.error = ""
        }
    }

    /**
     * Shows validationTextError without running validate, so the message appears whatever the text
     * is.
     */
    fun showValidationError() {
        binding?.run {
            inputLayout.error = validationTextError
        }
    }

    /**
     * DEFAULT_MODE is the fallback for imeOptionsCTIEV, and the TYPE_ codes are the typeCTIEV
     * values that inputMode holds.
     */
    companion object {
        const val DEFAULT_MODE = 0

        private const val TYPE_PASSWORD = 0
        private const val TYPE_EMAIL = 1
        private const val TYPE_TEXT = 2
        private const val TYPE_PHONE = 3
        private const val TYPE_NUMER_CYNK = 5
        private const val TYPE_NUMER_DAY = 6
        private const val TYPE_NUMER_MOUTH = 7
        private const val TYPE_NUMER_PHONER = 8
        private const val TYPE_RICH_TEXT = 9
        private const val TYPE_NUMER_1TO30 = 10
        private const val TYPE_SIMPLE_TEXT = 11
    }
}
