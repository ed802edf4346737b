package eu.garlatra.picker.view.activities.orders.consumerinfo

import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.ActivityBinding
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/**
 * Inflates the consumer info screen (activity_consumer_info): the consumer cards' container in
 * the first slot, the toolbar in the second.
 */
fun ActivityBinding.Companion.inflate(inflater: LayoutInflater): ActivityBinding {
    val root = inflater.inflate(R.layout.activity_consumer_info, null, false)
    return ActivityBinding(
        root,
        root.findViewById<LinearLayout>(R.id.consumerCards),
        root.findViewById<CustomToolbar>(R.id.toolbar),
        20
    )
}

val ActivityBinding.toolbar: CustomToolbar? get() = secondView as CustomToolbar?

/** The bundle's item count, reported as the order size. */
fun AmplitudeOrderDetails.setItem(totalItemCount: Int?) {
    ordersize = totalItemCount?.toString()
}
