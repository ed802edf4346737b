/*
 * Hands each given action to view.runOnMainThread after wrapping it in a MainThreadRunnable that
 * simply invokes it.
 */
package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.core.internal.sdk.extensions.runOnMainThread

internal class MainThreadDispatcher(private val view: BarcodePickView) :
    (() -> Unit) -> Unit {

    override fun invoke(action: () -> Unit) {
        view.runOnMainThread(MainThreadRunnable(action))
    }
}
