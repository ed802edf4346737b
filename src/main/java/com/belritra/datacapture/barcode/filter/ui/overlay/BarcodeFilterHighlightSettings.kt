package com.belritra.datacapture.barcode.filter.ui.overlay

/** How filtered-out barcodes are highlighted. */
class BarcodeFilterHighlightSettings internal constructor(
    private val settings: NativeBarcodeFilterOverlaySettingsBrush
)
