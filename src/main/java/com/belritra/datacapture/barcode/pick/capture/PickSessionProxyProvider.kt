/*
 * On each invocation, wraps the session's current native session in a new
 * BarcodePickSessionProxyAdapter.
 */
package com.belritra.datacapture.barcode.pick.capture

internal class PickSessionProxyProvider(
    private val session: BarcodePickSession
) : () -> Any? {

    override fun invoke() =
        BarcodePickSessionProxyAdapter(session.nativeSessionProvider.invoke())
}
