package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon

/** The icons shown on a highlight in one state. */
class BarcodePickHighlightIconSet(val icons: List<BarcodePickIcon>)
