/*
 * Passes a drawer data update's success flag unchanged to view.onDrawerDataUpdated.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class DrawerDataUpdatedHandler(private val view: BarcodePickView) :
    (Boolean) -> Unit {

    override fun invoke(successful: Boolean) {
        view.onDrawerDataUpdated(successful)
    }
}
