package tags

import android.view.View
import app.click.OnTagChangeListener
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity

/** On the rating screen, choosing a reason tag hides the hint that asks for a rating or a tag. */
class TagChangeListenerStyle(private val activity: MiraToActivity) : OnTagChangeListener {
    override fun onTagChange(tag: String) {
        activity.binding?.infoView?.visibility = View.GONE
    }
}
