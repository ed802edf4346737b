/*
 * Builds the delivery screen's ActivityBinding, with the toolbar in the first slot and the map's
 * frame in the second, and reads the toolbar back.
 */
package eu.garlatra.picker.view.activities.orders.delivery

import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.ActivityBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Inflates the delivery screen (activity_delivery): its toolbar and the frame of its map. */
fun ActivityBinding.Companion.inflate(inflater: LayoutInflater): ActivityBinding {
    // Not attached to a parent, so the caller attaches root.
    val root = inflater.inflate(R.layout.activity_delivery, null, false)
    return ActivityBinding(
        root,
        root.findViewById<CustomToolbar>(R.id.toolbar),
        root.findViewById<FrameLayout>(R.id.frame),
        0
    )
}

val ActivityBinding.toolbar: CustomToolbar? get() = firstView as CustomToolbar?
