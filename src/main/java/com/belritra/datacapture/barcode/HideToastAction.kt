package com.belritra.datacapture.barcode

import android.view.View

/** Used as the fade-out listener action in ToastView: hides the toast. */
internal class HideToastAction(private val toastView: ToastView) : () -> Unit {
    override fun invoke() {
        toastView.visibility = View.INVISIBLE
    }
}
