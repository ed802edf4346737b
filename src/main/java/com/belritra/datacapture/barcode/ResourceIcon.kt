package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon

/** An icon from a drawable resource. */
data class ResourceIcon(val resId: Int) : BarcodePickIcon

typealias DrawablePickIcon = ResourceIcon
