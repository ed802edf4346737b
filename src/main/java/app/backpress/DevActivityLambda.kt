/*
 * Adapts the dev activity's summary refresh to a String callback; every mode, whatever the string,
 * calls updateSummaryText.
 */
package app.backpress

import eu.garlatra.picker.view.activities.aDevActvity.ADevActivity

class DevActivityLambda(val activity: ADevActivity, val mode: Int) : Function1<String, Unit> {
    override fun invoke(it: String) = when (mode) {
        0 -> {
            activity.updateSummaryText()
        }

        1 -> {
            activity.updateSummaryText()
        }

        else -> {
            activity.updateSummaryText()
        }
    }
}
