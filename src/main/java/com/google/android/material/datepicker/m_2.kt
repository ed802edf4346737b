package com.google.android.material.datepicker

import android.widget.Button
import com.google.android.material.internal.CheckableImageButton

/**
 * The app's own date picker (moved here by the shrinker): [o0] confirms, [Z] switches between the
 * calendar and typing the date, [F] is the input mode shown (0 calendar, 1 text), and [q] holds
 * the date chosen so far. ClickHandler kind 16 is [Z]'s click.
 */
class m_2(
    @JvmField val o0: Button,
    @JvmField val Z: CheckableImageButton,
    private val selection: DateSelection,
    private val onModeChanged: (Int) -> Unit
) {
    @JvmField
    var F = 0

    fun q(): DateSelection = selection

    /** The switch says which mode a click moves to. */
    fun w(toggle: CheckableImageButton) {
        toggle.contentDescription = toggle.context.getString(
            if (toggle.isChecked) com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode
            else com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode
        )
    }

    /** Shows the picker for the current input mode. */
    fun u() {
        onModeChanged(F)
    }

    /** The date chosen so far ([b], in UTC milliseconds), null while none is. */
    class DateSelection {
        @JvmField
        var b: Long? = null
    }
}
