/*
 * When invoked, invalidates the held view and then its outline.
 */
package com.belritra.datacapture.barcode

private class InvalidateViewAction(private val view: DensityHolder) :
    Function0<Unit> {
    override fun invoke() {
        view.invalidate()
        view.invalidateOutline()
    }
}
