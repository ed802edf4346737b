/*
 * Builds the BarcodeCount toolbar as one horizontal row of four equal buttons, each bound to one
 * flag of the shared state object. A tap never changes the state or the text itself. It only calls
 * the listener with the button's key and the opposite of the current flag. The owner then updates
 * the state and calls refresh to redraw the texts.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.toolbar

import com.belritra.datacapture.barcode.BarcodeCountToolbarState

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

/**
 * The BarcodeCount toolbar: four toggle buttons (audio, vibration, strap mode, colour scheme).
 * A button shows its "on" or "off" text, and a tap tells the listener its key and new value.
 */
class BarcodeCountToolbarViewHolder(
    context: Context,
    parent: ViewGroup?,
    var state: BarcodeCountToolbarState
) {
    /**
     * The root must be declared before the buttons, because addButton adds each button to it while
     * the properties are still being initialized.
     */
    private val root = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    /**
     * Each isOn lambda reads state when the tap happens, so assigning a new state later changes
     * the value that taps report.
     */
    private val audioButton = addButton(context, AUDIO_KEY) { state.isAudioFeedback }
    private val vibrationButton = addButton(context, HAPTIC_KEY) { state.isHapticFeedback }
    private val strapModeButton = addButton(context, STRAP_MODE_KEY) { state.isStrapMode }
    private val colorSchemeButton = addButton(context, COLOR_SCHEME_KEY) { state.isColorFilter }
    /**
     * Stays null until setListener is called, and taps before that do nothing.
     */
    private var listener: ((String, Boolean) -> Unit)? = null

    /**
     * Every text starts empty, so refresh shows blank buttons until these are set.
     */
    var audioOnButtonText: String = ""
    var audioOffButtonText: String = ""
    var audioButtonContentDescription: String = ""
    var vibrationOnButtonText: String = ""
    var vibrationOffButtonText: String = ""
    var vibrationButtonContentDescription: String = ""
    var strapModeOnButtonText: String = ""
    var strapModeOffButtonText: String = ""
    var strapModeButtonContentDescription: String = ""
    var colorSchemeOnButtonText: String = ""
    var colorSchemeOffButtonText: String = ""
    var colorSchemeButtonContentDescription: String = ""

    private fun addButton(context: Context, key: String, isOn: () -> Boolean): Button =
        Button(context).also { button ->
            button.setOnClickListener { listener?.invoke(key, !isOn()) }
            // A width of zero with weight 1 makes the four buttons share the row equally.
            root.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

    fun rootView(): View = root

    fun setListener(listener: (String, Boolean) -> Unit) {
        this.listener = listener
    }

    fun setButtonsEnabled(enabled: Boolean) {
        // Changes only whether the buttons can be pressed. Texts and state stay as they are.
        listOf(audioButton, vibrationButton, strapModeButton, colorSchemeButton).forEach { it.isEnabled = enabled }
    }

    fun setVisible(visible: Boolean) {
        // GONE removes the row from layout, so it takes no space.
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the texts and descriptions for the current state. */
    fun refresh() {
        // Must be called after the state or the texts change. For example, with isAudioFeedback
        // true the audio button shows audioOnButtonText.
        show(audioButton, state.isAudioFeedback, audioOnButtonText, audioOffButtonText, audioButtonContentDescription)
        show(vibrationButton, state.isHapticFeedback, vibrationOnButtonText, vibrationOffButtonText, vibrationButtonContentDescription)
        show(strapModeButton, state.isStrapMode, strapModeOnButtonText, strapModeOffButtonText, strapModeButtonContentDescription)
        show(colorSchemeButton, state.isColorFilter, colorSchemeOnButtonText, colorSchemeOffButtonText, colorSchemeButtonContentDescription)
    }

    /**
     * The content description is the same whether the button is on or off.
     */
    private fun show(button: Button, on: Boolean, onText: String, offText: String, description: String) {
        button.text = if (on) onText else offText
        button.contentDescription = description
    }

    internal companion object {
        /** The posted refresh: shows the texts for the current state. */
        @JvmStatic
        fun g(holder: BarcodeCountToolbarViewHolder) {
            holder.refresh()
        }

        /**
         * These keys are the first argument passed to the listener. For example, a tap on audio
         * while it is on calls listener(AUDIO_KEY, false).
         */
        const val AUDIO_KEY = "barcode_count_toolbar_audio_feedback_key"
        const val HAPTIC_KEY = "barcode_count_toolbar_haptic_feedback_key"
        const val STRAP_MODE_KEY = "barcode_count_toolbar_strap_mode_key"
        const val COLOR_SCHEME_KEY = "barcode_count_toolbar_color_scheme_key"
    }
}
