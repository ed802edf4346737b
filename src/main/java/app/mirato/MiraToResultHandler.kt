/*
 * Observes Resource updates for MiraToActivity, with kind choosing the stream. Kind 0 handles
 * loaded feedback by storing it, filling the tag list from its reasons and setting the tag view to
 * multiselect with a change listener. Any other kind handles the submit result, detaching the
 * layout listener and finishing with code 4071. Both kinds pass an error's code and message to
 * handleError and ignore other statuses.
 */
package app.mirato

import app.click.TagSelectMode

import androidx.lifecycle.Observer

import eu.garlatra.domain.models.FeedbackBody
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity

import app.model.resource.Resource
import eu.garlatra.domain.models.Status
import tags.TagChangeListenerStyle

class MiraToResultHandler(
    private val activity: MiraToActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>
        val activity = activity
        when (kind) {
            0 -> {
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.feedback = resource.data as FeedbackBody?
                        activity.hideProgress()
                        // The !! throws when the feedback or its reasons are null; the names are
                        // appended to the existing tags, so a second success adds them again.
                        for(i in activity.feedback?.reasons!!) {
                            activity.tags.add(i.name)
                        }

                        activity.binding?.tagsFlow?.setTags(activity.tags)
                        activity.binding?.tagsFlow?.setSelectMode(TagSelectMode.MULTISELECT)
                        activity.binding?.tagsFlow?.setOnTagChangeListener(
                            TagChangeListenerStyle(
                                activity
                            ))
                    }

                    Status.ERROR -> {
                        activity.handleError(resource.code, resource.message)
                    }

                    else -> {}
                }
            }
            else -> {
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideProgress()
                        activity.binding?.feedbackContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            activity.layoutListener
                        )

                        // Last bundle order Tag
                        val returnIntent = android.content.Intent()
                        // This extra is the only difference from the skip result, which sends code
                        // 4071 without it.
                        returnIntent.putExtra("tag_last_order", true)
                        activity.setResult(4071, returnIntent)

                        activity.finish()
                    }

                    Status.ERROR -> {
                        activity.handleError(resource.code, resource.message)
                    }

                    else -> {}
                }
            }
        }
    }
}
