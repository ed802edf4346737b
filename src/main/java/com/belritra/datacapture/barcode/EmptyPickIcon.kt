package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon

/** No pick icon. */
object EmptyPickIcon : BarcodePickIcon
