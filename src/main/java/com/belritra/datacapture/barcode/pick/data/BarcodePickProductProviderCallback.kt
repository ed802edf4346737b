/*
 * Presents a native product provider callback as a BarcodePickProductProviderCallbackProxy,
 * delegating both onData and _impl to a single adapter built around that callback.
 */
package com.belritra.datacapture.barcode.pick.data

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeProductProviderCallback
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Product provider callback.
 */
@Mockable
class BarcodePickProductProviderCallback internal constructor(
    callback: NativeProductProviderCallback
) : BarcodePickProductProviderCallbackProxy {

    /**
     * Created once in the constructor, so every onData call and every _impl call reaches the same
     * native callback.
     */
    private val adapter: BarcodePickProductProviderCallbackProxyAdapter =
        BarcodePickProductProviderCallbackProxyAdapter(callback)

    @ProxyFunction
    override fun onData(data: List<BarcodePickProductProviderCallbackItem>) {
        adapter.onData(data)
    }

    @NativeImpl
    override fun _impl(): NativeProductProviderCallback {
        return adapter._impl()
    }
}
