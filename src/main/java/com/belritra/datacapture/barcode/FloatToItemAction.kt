/*
 * Turns a numeric argument into an ItemToken through the given action, then passes that token and
 * the view to TokenUpdateCallback.update. Input that is not a Number throws ClassCastException.
 */
package com.belritra.datacapture.barcode

import android.view.View

private class FloatToItemAction(private val action: (Float) -> ItemToken, private val view: View) : (Any) -> Unit {
    override fun invoke(f: Any) {
        TokenUpdateCallback.update(view, action((f as Number).toFloat()))
    }
}
