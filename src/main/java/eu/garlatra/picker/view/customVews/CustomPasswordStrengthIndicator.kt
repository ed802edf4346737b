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
     * With matches(), the leading and trailing .* turn this into a test for at least one listed
     * symbol anywhere. By default, . does not cross line breaks.
     */
    private val symbolPattern = ".*[`~!@#\$%^&*()\\-_=+\\|\\[{\\]};:',<.>/?£].*"

    init {
        inflate(context, R.layout.custom_password_indicator, this)
        ruleText1 = findViewById(R.id.ruleText1)
        ruleText2 = findViewById(R.id.ruleText2)
        ruleText3 = findViewById(R.id.ruleText3)
        ruleText4 = findViewById(R.id.ruleText4)
    }
}
