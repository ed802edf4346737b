/*
 * Handles the two feedback buttons of MiraToActivity, chosen by kind. Kind 0 skips: it detaches
 * the layout listener, logs a "Skipped" feedback event and finishes with result code 4071. Any
 * other kind submits, after checking the rating, the tags and the text input.
 */
package app.mirato

import permission.EventLogger

import android.view.View

import eu.garlatra.picker.view.activities.miraTo.MiraToActivity

class MiraToClickHandler(
    private val activity: MiraToActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                with(activity) {
                    if (binding != null) {
                        binding?.feedbackContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            layoutListener
                        )
                    }

                    val session = EventLogger.analytics
                    session.refresh()
                    session.refresh()
                    EventLogger.trackShopperFeedback(null, "Skipped", null, null)
                    // The skip path returns the activity's own intent, while the success path in
                    // MiraToResultHandler sends a fresh intent with the same code.
                    setResult(4071, intent)
                    finish()
                }
            }
            else -> {
                with(activity) {
                    // Without a rating and without tags only the validation hint is shown
                    if (binding?.starsRate?.getRate() == 0) {
                        if (binding?.tagsFlow?.checkedTags?.size == 0) {
                            binding?.inputText?.validate()
                            binding?.infoView?.visibility = View.VISIBLE
                            return
                        }
                    }
                    binding?.infoView?.visibility = View.GONE
                    // With tags checked, the text input must validate before submitting, while
                    // with no tags submission skips validation; the !! throws if binding or the
                    // tag list is null.
                    if (binding?.tagsFlow?.checkedTags?.size!! > 0) {
                        if (binding?.inputText?.validate() == true) {
                            submitFeedback()
                        }
                    } else {
                        submitFeedback()
                    }
                }
            }
        }
    }
}
