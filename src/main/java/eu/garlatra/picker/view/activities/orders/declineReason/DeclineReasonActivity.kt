package eu.garlatra.picker.view.activities.orders.declineReason

import android.app.Activity
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.base.BaseActivity
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.remote.BundleDeclineRepository
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody
import eu.garlatra.picker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Declines the ongoing bundle with the reason the picker picks. A successful decline closes the
 * screen with RESULT_OK, so the orders page reloads.
 */
class DeclineReasonActivity : BaseActivity() {

    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_decline_reason)
        val reasons = findViewById<RadioGroup>(R.id.decline_reason_group)
        for (reason in resources.getStringArray(R.array.decline_reasons)) {
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.text = reason
            reasons.addView(button)
        }
        findViewById<Button>(R.id.decline_reason_cancel).setOnClickListener { finish() }
        findViewById<Button>(R.id.decline_reason_submit).setOnClickListener {
            val checked = reasons.findViewById<RadioButton>(reasons.checkedRadioButtonId)
            if (checked == null) {
                showSnackbar(getString(R.string.decline_reason_missing))
            } else {
                decline(checked.text.toString())
            }
        }
    }

    /** The bundle on screen is the one the orders page stored as ongoing. */
    private fun decline(reason: String) {
        val bundleId = b_2.sharedPreferences.getString("pref_ongoing_bundle_id", null) ?: return
        showLoading()
        val repository = BundleDeclineRepository(ErrorMapper, AuthInterceptor())
        job = CoroutineScope(Dispatchers.IO).launch {
            val result = repository.declineBundle(BundleDeclineRequestBody(bundleId, reason))
            withContext(Dispatchers.Main) {
                hideLoading()
                if (result.status == Status.SUCCESS) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    handleError(result.code, result.message)
                }
            }
        }
    }

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }
}
