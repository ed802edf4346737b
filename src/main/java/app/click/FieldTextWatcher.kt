/*
 * Reacts to edits in several input views, with kind choosing the target and the behaviour. The
 * behaviours are filling a code input's digit boxes, toggling a search view's clear control,
 * reformatting an amount as digits are typed, signalling chat typing, feeding a search channel,
 * and reducing a number field to digits before validating it. onTextChanged rewrites the text, and
 * afterTextChanged handles cursor, placeholder and validation work. beforeTextChanged does nothing
 * for any kind.
 */
package app.click

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.chat2.ChatFragment
import app.format.formatGrouped
import app.search.SearchTextProducer
import extensions.isNumeric
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.customVews.CustomCodeInput
import eu.garlatra.picker.view.customVews.CustomSearchView
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

class FieldTextWatcher(
    val kind: Int,
    val target: Any,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // no-op
            }
            1 -> {
                // no-op
            }
            2 -> {
                val v = target as CustomTextInputEditText
                v.clearError()
                // Empty text is left alone here, and afterTextChanged puts zero back.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // The watcher detaches while rewriting so that its own setText does not
                        // re-enter this method. It reattaches on both the success path and the
                        // failure path.
                        v.binding?.inputView?.removeTextChangedListener(this)
                        val cursorSeperator = if (",".equals(DecimalFormatSymbols.getInstance().decimalSeparator.toString())) "," else "\\."
                        var originalString = s.toString()
                        val separator = originalString.substring(originalString.length - 1)
                        if (!separator.isNumeric()) originalString = originalString.substring(0, originalString.length - 1)
                        var cleanString = Pattern.compile(cursorSeperator).matcher(originalString).replaceAll("*")
                        cleanString = Pattern.compile(",").matcher(cleanString).replaceAll("")
                        cleanString = Pattern.compile("\\.").matcher(cleanString).replaceAll("")
                        cleanString = Pattern.compile("\\s").matcher(cleanString).replaceAll("")
                        cleanString = Pattern.compile("\\*").matcher(cleanString).replaceAll("\\.")
                        var oldValue = cleanString.toDouble()
                        // Editing at the end works like a cash register, and edits elsewhere keep
                        // the parsed value. With a dot separator, typing 5 after 12.34 gives
                        // 12.345 with start 5 and count 1, so the value becomes 123.45. Deleting
                        // that 5 gives 123.4 with start 5, which equals its length, so the value
                        // becomes 12.34.
                        if (count == 0) {
                            if (start == originalString.length) {
                                oldValue /= 10.0
                                v.binding?.inputView?.setText(formatGrouped(oldValue))
                            }
                            v.binding?.inputView?.setText(formatGrouped(oldValue))
                        } else {
                            if (start == originalString.length - 1) oldValue *= 10.0
                            v.binding?.inputView?.setText(formatGrouped(oldValue))
                        }
                        v.binding?.inputView?.addTextChangedListener(this)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        v.binding?.inputView?.addTextChangedListener(this)
                    }
                }
            }
            3 -> {
                // Every change signals typing; with no conversation nothing is sent.
                val v = target as ChatFragment
                // Let the other participants know that this user is typing.
                v.messageSender.conversation?.typing()
            }
            4 -> {
                (target as SearchTextProducer).channel.triggerSearch(s)
            }
            else -> {
                // Acts only on non-empty, non-numeric text. The rewrite leaves digits or empty
                // text, so any watcher call it triggers stops here.
                if (s != null && !TextUtils.isEmpty(s) && !s.toString().isNumeric()) {
                    val activity = target as CydaLixActivity
                    val binding = activity.binding
                    if (binding != null) {
                        // Strip separators and signs, keeping only the digits.
                        val digits = s.toString().replace(" ", "").replace(",", "").replace(".", "")
                            .replace("-", "").replace("+", "").replace("_", "")
                        // If anything non-numeric is left after stripping, the field is cleared
                        // instead.
                        binding.numberInput.setText(if (digits.isNumeric()) digits else "")
                    }
                    activity.binding?.numberInput?.length()?.let { length ->
                        activity.binding?.numberInput?.setSelection(length)
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val v = target as CustomCodeInput
                // Box i receives character i, and boxes past the end get null, which shows as
                // empty: text 12 in four boxes fills two and blanks the other two.
                v.codeDigits.forEachIndexed { i, et ->
                    val t = s?.getOrNull(i)
                    et.setText(t?.toString())
                }
            }
            1 -> {
                val v = target as CustomSearchView
                // The search view's action (clear) view sits in the binding's first slot.
                if (s == null || s.isEmpty()) {
                    (v.binding.firstView as View).visibility = View.GONE
                } else {
                    (v.binding.firstView as View).visibility = View.VISIBLE
                }
            }
            2 -> {
                val v = target as CustomTextInputEditText
                // Keeps the cursor at the end, which is where the reformatting in onTextChanged
                // expects new digits.
                v.binding?.inputView?.let { it.setSelection(it.text!!.length) }
                // An emptied field is refilled with formatted zero, so the amount never stays
                // blank.
                if (TextUtils.isEmpty(v.binding?.inputView?.text)) {
                    v.binding?.inputView?.setText(formatGrouped(0.0))
                }
            }
            3 -> {
                // no-op
            }
            4 -> {
                // no-op
            }
            else -> {
                val v = target as CydaLixActivity
                // Validation runs after every change, including the digits-only rewrite.
                v.validateInput()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
                // no-op
            }
            1 -> {
                // no-op
            }
            2 -> {
                // no-op
            }
            3 -> {
                // no-op
            }
            4 -> Unit
            else -> Unit
        }
    }

    private fun onSetupEditable(editable: Editable) {
        // no-op
    }

    private fun onClearEditable(editable: Editable) {
        // no-op
    }

    private fun onChangeStageOne(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }

    private fun onChangeStageTwo(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }

    private fun onChangeStageThree(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }

    private fun onChangeStageFour(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }

    private fun onChangeStageFive(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }

    private fun onChangeStageSix(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }

    private fun onChangeStageSeven(start: Int, count: Int, offset: Int, s: CharSequence) {
        // no-op
    }
}
