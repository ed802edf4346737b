/*
 * Colours four password rules as the user types. checkPassword tests the text against each rule
 * and colours its label orange when met and black otherwise.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import eu.garlatra.picker.R

class CustomPasswordStrengthIndicator(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val ruleText1: TextView
    private val ruleText2: TextView
    private val ruleText3: TextView
    private val ruleText4: TextView

    /**
     * The leading and trailing .* let matches() test whether any listed symbol appears anywhere in
     * the text.
     */
    private val symbolPattern = ".*[`~!@#\$%^&*()\\-_=+\\|\\[{\\]};:',<.>/?£].*"

    init {
        inflate(context, R.layout.custom_password_indicator, this)
        ruleText1 = findViewById(R.id.ruleText1)
        ruleText2 = findViewById(R.id.ruleText2)
        ruleText3 = findViewById(R.id.ruleText3)
        ruleText4 = findViewById(R.id.ruleText4)
    }

    /**
     * Marks each rule the [password] meets: at least 8 characters, upper and lower case letters,
     * a digit, and a symbol.
     */
    fun checkPassword(password: String) {
        mark(ruleText1, password.length >= 8)
        // Both cases are required, so "abcdefgh" leaves this rule black.
        mark(ruleText2, password.any { it.isUpperCase() } && password.any { it.isLowerCase() })
        mark(ruleText3, password.any { it.isDigit() })
        mark(ruleText4, password.matches(symbolPattern.toRegex()))
    }

    private fun mark(rule: TextView, met: Boolean) {
        // Every call recolours all four labels, so a rule that stops being met turns back to
        // black.
        rule.setTextColor(context.getColor(if (met) R.color.app_orange else R.color.black))
    }
}
