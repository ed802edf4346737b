// Stand-in for the barcode-capture SDK's ToggleImageButton (the SDK is not in the project).
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

/** An image button that stays on or off (the SDK's torch and camera switches). */
class ToggleImageButton(context: Context) : AppCompatImageButton(context) {
    var isChecked = false

    companion object {
        /** The button's click: it turns on or off. */
        @JvmStatic
        fun b(button: ToggleImageButton, clicked: View?) {
            button.isChecked = !button.isChecked
            button.isActivated = button.isChecked
        }
    }
}
