/*
 * Pairs an optional Android view with an optional status icon style as a pick highlight element.
 */
package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconStyle

internal data class CustomView(
    val view: View?,
    override val statusIconStyle: BarcodePickStatusIconStyle?
) : PickHighlightElement
