package com.belritra.datacapture.barcode.filter.ui.overlay

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.extensions.toNativeColor
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

/**
 * Set custom brushes for the filtered out barcodes.
 */
@Mockable
class BarcodeFilterHighlightSettingsBrush(
    impl: NativeBarcodeFilterOverlaySettingsBrush
) : BarcodeFilterOverlaySettingsBrushProxy {

    /**
     * The native settings object is held by the adapter, so _impl() returns the same instance this
     * object was built from.
     */
    private val proxyAdapter = BarcodeFilterOverlaySettingsBrushProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeBarcodeFilterOverlaySettingsBrush = proxyAdapter._impl()

    companion object {
        /**
         * Create a settings object, to customize the
         * [BarcodeFilterHighlightType.BRUSH] highlight style.
         * @param brush The brush to be used
         * @return A new [BarcodeFilterHighlightSettings]
         */
        @JvmStatic
        fun create(brush: Brush): BarcodeFilterHighlightSettings {
            // The Brush fields are turned into a NativeBrush: both colors go through
            // toNativeColor() and strokeWidth is passed unchanged.
            val settings = NativeBarcodeFilterOverlaySettingsBrush.create(
                NativeBrush(
                    brush.fillColor.toNativeColor(),
                    brush.strokeColor.toNativeColor(),
                    brush.strokeWidth
                )
            )

            // The result is typed as the general BarcodeFilterHighlightSettings, not as this
            // class.
            return BarcodeFilterHighlightSettings(settings)
        }
    }
}
