package com.belritra.datacapture.barcode

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon

/** An icon from a bitmap. */
class BitmapIcon(val bitmap: Bitmap) : BarcodePickIcon
