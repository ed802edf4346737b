/*
 * Reads the pick view's initial guideline text into guidance settings.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings

/** The pick view's guidance settings. */
internal object GuidanceSettingsFactory {
    /**
     * The text is taken as is from the view settings.
     */
    fun create(context: Context, viewSettings: BarcodePickViewSettings) =
        GuidanceSettings(viewSettings.initialGuidelineText)
}
