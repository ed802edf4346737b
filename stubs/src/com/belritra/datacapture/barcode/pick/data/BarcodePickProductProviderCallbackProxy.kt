// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.pick.data

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeProductProviderCallback

interface BarcodePickProductProviderCallbackProxy {
    fun onData(data: List<BarcodePickProductProviderCallbackItem>)

    fun _impl(): NativeProductProviderCallback
}
