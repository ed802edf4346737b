package eu.garlatra.picker.view.activities.orders.declineReason

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.base.BaseActivity
import app.click.ClickHandler
import bindings.ActivityBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/**
 * The reason screen for declining the offered bundle: the picker types a reason, and confirming
 * (ClickHandler 25) ends the screen with result 4075 and the reason as "tag_decline_reason"; the
 * orders page then declines the bundle with it.
 */
class DeclineReasonActivity : BaseActivity() {

    /** The confirm button and the reason field, as ClickHandler 25 reads them. */
    var binding: ActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_decline_reason)
        val reasonInput = findViewById<CustomTextInputEditText>(R.id.decline_reason_input)
        reasonInput.emptyTextError = getString(R.string.decline_reason_missing)
        val submit = findViewById<Button>(R.id.decline_reason_submit)
        binding = ActivityBinding(findViewById<View>(android.R.id.content), submit, reasonInput, 25)
        findViewById<Button>(R.id.decline_reason_cancel).setOnClickListener { finish() }
        submit.setOnClickListener(ClickHandler(25, this))
    }
}
