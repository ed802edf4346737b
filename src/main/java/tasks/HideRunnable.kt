package tasks

import android.view.View
import app.orders2.SectionViewHolder

/** A delayed hide; kind 7 hides a collapsed category section's container once its fade is under way. */
class HideRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as SectionViewHolder).container.visibility = View.GONE
        }
    }
}
