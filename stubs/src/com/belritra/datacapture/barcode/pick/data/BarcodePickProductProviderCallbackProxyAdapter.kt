// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.pick.data

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeProductProviderCallback

internal class BarcodePickProductProviderCallbackProxyAdapter(
    private val callback: NativeProductProviderCallback
) : BarcodePickProductProviderCallbackProxy {
    override fun onData(data: List<BarcodePickProductProviderCallbackItem>) {}

    override fun _impl(): NativeProductProviderCallback = callback
}
