package com.google.android.material.datepicker

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

/**
 * The app's own class (moved here by the shrinker): checks a typed date against [d]. On a bad
 * format DispatchRunnable kind 17 sets the error on [b] (the layout of [k]) and tells [j].
 */
class u_2(
    @JvmField val b: TextInputLayout,
    @JvmField val d: DateFormat,
    @JvmField val k: EditText,
    @JvmField val j: InvalidDateListener
) {
    /** Told when the typed text is not a valid date. */
    fun interface InvalidDateListener {
        fun a()
    }
}
