/*
 * Extension helpers on PickIconFactory that return a resource or bitmap icon when a source is
 * given and otherwise return the caller's default. Neither helper uses the receiver.
 */
package com.belritra.datacapture.barcode

import android.graphics.Bitmap
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon

fun PickIconFactory.iconFromResId(resId: Int, default: BarcodePickIcon): BarcodePickIcon {
    // A resource id of zero is treated as no resource.
    return if (resId != 0) {
        ResourceIcon(resId)
    } else {
        default
    }
}

fun PickIconFactory.iconFromBitmap(bitmap: Bitmap?, default: BarcodePickIcon): BarcodePickIcon {
    return if (bitmap != null) {
        BitmapIcon(bitmap)
    } else {
        default
    }
}
