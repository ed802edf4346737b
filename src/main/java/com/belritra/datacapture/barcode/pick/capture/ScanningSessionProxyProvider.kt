/*
 * On each invocation, wraps the scanning session's current native session in a new
 * BarcodePickScanningSessionProxyAdapter.
 */
package com.belritra.datacapture.barcode.pick.capture

internal class ScanningSessionProxyProvider(
    private val session: BarcodePickScanningSession
) : () -> Any? {

    override fun invoke() =
        BarcodePickScanningSessionProxyAdapter(session.nativeSessionProvider.invoke())
}
