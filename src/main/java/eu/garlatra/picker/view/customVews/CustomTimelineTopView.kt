/*
 * Fills a header's two timeline labels and a no-time label from a list of TimeLine entries,
 * choosing the label by each entry's location. setTimeLines hides all three labels first and then
 * shows only what the list sets. setOnlyLeftTimeLine touches just the left label and the no-time
 * label, and keeps whatever visibility the others already had.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import eu.garlatra.domain.models.TimeLine
import eu.garlatra.picker.R
import extensions.setTextAndVisible
import bindings.TimelineTopBinding as AmplitudeOrderDetailsDao

class CustomTimelineTopView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding: AmplitudeOrderDetailsDao? =
        AmplitudeOrderDetailsDao.inflate(LayoutInflater.from(context), this, true)

    /**
     * Location 0 fills the right label and location 1 the left; other locations are ignored. A
     * later entry with the same location overwrites an earlier one, so the last left entry decides
     * whether the no-time label shows.
     */
    fun setTimeLines(pTimeLines: List<TimeLine>) {
        binding?.run {
            // Reset first, so labels from an earlier call don't remain when the new list lacks
            // that location.
            rightTimeLine.visibility = View.GONE
            leftTimeLine.visibility = View.GONE
            noTimeLabel.visibility = View.GONE

            pTimeLines.forEach {
                when (it.location) {
                    0 -> {
                        rightTimeLine.visibility = View.VISIBLE
                        if (it.time == null) {
                            rightTimeLine.text = it.title
                        } else {
                            rightTimeLine.setTextAndVisible(
                                2131952564,
                                it.time,
                                it.title)
                        }
                    }
                    1 -> {
                        leftTimeLine.visibility = View.VISIBLE
                        if (it.time == null) {
                            leftTimeLine.text = it.title
                            noTimeLabel.visibility = View.VISIBLE
                        } else {
                            leftTimeLine.setTextAndVisible(
                                2131952564,
                                it.time,
                                it.title)
                            noTimeLabel.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Visibility is not reset first, so an empty list, or one without location 1, leaves the view
     * as it was.
     */
    fun setOnlyLeftTimeLine(pTimeLines: List<TimeLine>) {
        binding?.run {
            pTimeLines.forEach {
                when (it.location) {
                    1 -> {
                        if (it.time == null) {
                            leftTimeLine.text = it.title
                            leftTimeLine.visibility = View.VISIBLE
                            noTimeLabel.visibility = View.VISIBLE
                        } else {
                            leftTimeLine.setTextAndVisible(
                                R.string.order_left,
                                it.time,
                                it.title)
                            noTimeLabel.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
