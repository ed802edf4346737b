/*
 * Callback that does nothing when invoked, for places that need an action but have no work.
 */
package com.belritra.datacapture.barcode

private object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
