package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.filter.ui.overlay.BarcodeFilterHighlightSettings
import com.belritra.datacapture.core.common.geometry.Size2

/** How filtered-out barcodes are highlighted: the smallest highlight and the settings, if any. */
internal class FilterHighlightConfig(val size: Size2, val settings: BarcodeFilterHighlightSettings?)
