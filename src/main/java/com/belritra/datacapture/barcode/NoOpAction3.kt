/*
 * Shared stateless no-argument callback whose invocation has no effect.
 */
package com.belritra.datacapture.barcode

internal object NoOpAction3 : () -> Unit {

    override fun invoke() {
        // noop
    }
}
