/*
 * Routes a check change to one of three handlers by kind, casting target to match. Kind 0 forwards
 * the change to the Chip's j when it is non-null. Kind 1 records the choice and schedules a
 * delayed reload, and other kinds refresh an ADevActivity summary.
 */
package app.ui.listeners

import android.widget.CompoundButton

import com.google.android.material.chip.Chip

import app.dispatch.RunnableTask
import app.profile.ProfileFragment
import eu.garlatra.picker.view.activities.aDevActvity.ADevActivity

class CheckedChangeDispatcher(
    val kind: Int,
    val target: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as Chip).j?.onCheckedChanged(buttonView, isChecked)
            1 -> {
                (target as ProfileFragment).apply {
                    onDemandNotifications = isChecked
                    // Removing the pending loader before posting a new one means that rapid
                    // toggles within delayMillis leave only the last RunnableTask(17) to run.
                    dataLoader?.let { mainHandler.removeCallbacks(it) }
                    val loader = RunnableTask(17, target).also { dataLoader = it }
                    mainHandler.postDelayed(loader, delayMillis)
                }
            }
            else -> {
                (target as ADevActivity).updateSummaryText()
            }
        }
    }
}
