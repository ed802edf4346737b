/*
 * Function that, given a Context, asks the layout to show its toast.
 */
package com.belritra.datacapture.barcode

import android.content.Context

internal class ToastContextCallback(
    private val layout: BarcodeCountLayout,
) : (Context) -> Unit {
    override fun invoke(c: Context): Unit = layout.showToast(c)
}
