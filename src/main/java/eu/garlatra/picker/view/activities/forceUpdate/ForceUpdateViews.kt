/*
 * Builds the force-update screen's ActivityBinding from its inflated layout and reads the views
 * back by slot: the toolbar from the first slot and the message from the second.
 */
package eu.garlatra.picker.view.activities.forceUpdate

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import bindings.ActivityBinding
import bindings.OrderProductDetailsBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Inflates the force-update screen (activity_force_update): its toolbar and its message. */
fun ActivityBinding.Companion.inflate(inflater: LayoutInflater): ActivityBinding {
    // Not attached to any parent, so the caller must attach root itself.
    val root = inflater.inflate(R.layout.activity_force_update, null, false)
    return ActivityBinding(
        root,
        root.findViewById<CustomToolbar>(R.id.force_update_toolbar),
        root.findViewById<TextView>(R.id.tv_update_message),
        0
    )
}

/**
 * Casts back what inflate stored, so a binding holding another view type in this slot throws
 * ClassCastException.
 */
val ActivityBinding.toolbar: CustomToolbar? get() = firstView as CustomToolbar?
val ActivityBinding.updateMessage: TextView? get() = secondView as TextView?

/** The toolbar's back button. */
val OrderProductDetailsBinding.backImage: ImageView? get() = thirdView as ImageView?
