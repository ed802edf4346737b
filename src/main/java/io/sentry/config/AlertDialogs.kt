package io.sentry.config

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows an alert with [title] and [message] (moved here by the shrinker). The [positiveText]
 * button runs [onPositive]; [negativeText], when given, only closes the dialog; a non-null
 * [iconRes] is shown beside the title.
 */
fun showAlertDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    iconRes: Int?,
    onPositive: () -> Unit
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
    if (negativeText != null) builder.setNegativeButton(negativeText, null)
    if (iconRes != null) builder.setIcon(iconRes)
    builder.show()
}
