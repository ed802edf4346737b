/*
 * Wraps a native brush settings object and returns that same object from _impl, so callers reach
 * the native settings through the proxy interface.
 */
package com.belritra.datacapture.barcode.filter.ui.overlay

import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

class BarcodeFilterOverlaySettingsBrushProxyAdapter internal constructor(
    private val _NativeBarcodeFilterOverlaySettingsBrush: NativeBarcodeFilterOverlaySettingsBrush,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : BarcodeFilterOverlaySettingsBrushProxy {

    override fun _impl(): NativeBarcodeFilterOverlaySettingsBrush = this._NativeBarcodeFilterOverlaySettingsBrush
}
