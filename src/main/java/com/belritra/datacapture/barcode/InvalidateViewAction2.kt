/*
 * Function object that invalidates the wrapped DensityHolder view each time it runs.
 */
package com.belritra.datacapture.barcode

private class InvalidateViewAction2(
    private val view: DensityHolder
) : () -> Unit {
    override fun invoke() {
        view.invalidate()
    }
}
