// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.filter.ui.overlay

interface BarcodeFilterOverlaySettingsBrushProxy {
    fun _impl(): NativeBarcodeFilterOverlaySettingsBrush
}
