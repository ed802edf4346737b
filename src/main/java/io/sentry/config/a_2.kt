package io.sentry.config

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's shared helpers (moved here by the shrinker). */
object a_2 {

    /** The five-bit segment of [index] at [shift]: its index within one 32-slot trie node. */
    @JvmStatic
    fun c0(index: Int, shift: Int): Int = (index shr shift) and 31

    /**
     * Shows a message dialog and returns it. Each button is shown only when it has a text; a
     * button closes the dialog and then runs its action. [iconRes] is a drawable shown by the
     * title. [flags] is not read: callers pass the mask of the arguments they left at their
     * defaults.
     */
    @JvmStatic
    fun m0(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        iconRes: Int? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        flags: Int = 0
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
        if (iconRes != null) {
            builder.setIcon(iconRes)
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                positiveAction?.invoke()
            }
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                negativeAction?.invoke()
            }
        }
        return builder.show()
    }

    /** The chat messages of [orderId] that could not be sent, oldest first (empty when none). */
    @JvmStatic
    fun Z(orderId: Long): ArrayList<String?> {
        val stored = android.support.v4.media.session.b_2.sharedPreferences
            .getString(prefs.PreferenceKeys.keyFor(orderId, "order_conversation_not_send_messages"), null)
            ?: return ArrayList()
        val array = org.json.JSONArray(stored)
        val messages = ArrayList<String?>()
        for (i in 0 until array.length()) {
            messages.add(array.getString(i))
        }
        return messages
    }

    /** Adds [message] to the unsent chat messages of [orderId]. */
    @JvmStatic
    fun f(orderId: Long, message: String) {
        val messages = Z(orderId)
        messages.add(message)
        android.support.v4.media.session.b_2.sharedPreferences.edit()
            .putString(prefs.PreferenceKeys.keyFor(orderId, "order_conversation_not_send_messages"), org.json.JSONArray(messages).toString())
            .apply()
    }

    /** The alpha label ("A", "B", ...) stored for [orderId], or "" when it has none. */
    @JvmStatic
    fun Y(orderId: Long): String =
        android.support.v4.media.session.b_2.sharedPreferences.getString(prefs.PreferenceKeys.keyFor(orderId, "order_alpha_number_"), "").toString()

    /** A value created by [initializer] on first read, guarded as [mode] says. */
    @JvmStatic
    fun <T> g0(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** A lazy value: [initializer] runs on the first getValue, and its result is kept. */
    @JvmStatic
    fun h0(initializer: () -> Any?): lazy.LazyValue {
        val value = lazy(initializer)
        return object : lazy.LazyValue {
            override fun getValue(): Any? = value.value
        }
    }

    /** Whether the orders of bundle [bundleId] were already rerouted into one route. */
    @JvmStatic
    fun X(bundleId: Long?): Boolean =
        java.lang.Boolean.parseBoolean(android.support.v4.media.session.b_2.b.getString("bundle_rerouting_done_$bundleId", "false"))

    /** Packs the offset ([x], [y]) into one Long, x in the high 32 bits, as float bits. */
    @JvmStatic
    fun b(x: Float, y: Float): Long = geometry.PackedOffset.of(x, y)
}
