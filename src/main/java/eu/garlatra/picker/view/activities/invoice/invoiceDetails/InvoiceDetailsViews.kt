package eu.garlatra.picker.view.activities.invoice.invoiceDetails

import android.view.View

/** Enables or disables a button, dimming it while it is disabled. */
fun View.enableButton(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
