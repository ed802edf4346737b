/*
 * Implements BarcodePickProductProxy directly over a NativeBarcodePickProduct, reading the
 * identifier and quantity from it on every call.
 */
package com.belritra.datacapture.barcode.pick.data

import com.belritra.datacapture.barcode.internal.module.pick.data.NativeBarcodePickProduct
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class BarcodePickProductProxyAdapter(
    private val nativeProduct: NativeBarcodePickProduct,
    internal val proxyCache: ProxyCache = globalProxyCache
) : BarcodePickProductProxy {

    override fun _impl(): NativeBarcodePickProduct {
        return nativeProduct
    }

    override fun getIdentifier(): String {
        return nativeProduct.identifier
    }

    /**
     * Returns the native quantity field unchanged, with no conversion or range check.
     */
    override fun getQuantityToPick(): Int {
        return nativeProduct.quantity
    }
}
