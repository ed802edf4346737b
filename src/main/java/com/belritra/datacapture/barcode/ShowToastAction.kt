/*
 * Sets the toast view VISIBLE when run; ToastView uses it on fade-in.
 */
package com.belritra.datacapture.barcode

import android.view.View

internal class ShowToastAction(
    private val toastView: ToastView,
) : () -> Unit {
    override fun invoke() {
        toastView.visibility = View.VISIBLE
    }
}
