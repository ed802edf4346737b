/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.belritra.datacapture.barcode

private object UnitAction : Function0<Unit> {
    override fun invoke() {}
}
