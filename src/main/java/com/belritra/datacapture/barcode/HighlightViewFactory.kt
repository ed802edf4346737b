/*
 * Builds a complete pick view for the plain highlight styles. The overlay and the capture view
 * wrapper are made first, because the drawer and the view share them. The drawer maps coordinates
 * through that same wrapper and picks through the mode. Each button and the guidance get their own
 * positioned container.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import com.belritra.datacapture.barcode.pick.ui.BarcodePickView
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings

/** Builds the pick view of the plain dot and rectangle styles: tap areas only, no icons. */
internal object HighlightViewFactory {
    fun create(
        parentView: ViewGroup,
        dataCaptureContext: DataCaptureContext,
        mode: BarcodePick,
        viewSettings: BarcodePickViewSettings,
        cameraSettings: CameraSettings,
        highlightStyle: BarcodePickViewHighlightStyle
    ): BarcodePickView {
        val context = parentView.context
        // This overlay goes both to the drawer and to the view, so both draw on one layer.
        val overlay = BarcodePickBasicOverlay(context, mode, viewSettings)
        // The view is given this same wrapper, so the mapper used by the drawer matches what is on
        // screen.
        val wrapper = DataCaptureViewWrapperFactory.create(context, DataCaptureViewProvider.provide(context), viewSettings)
        // The minimum highlight size in pixels is put into the scan area layout twice.
        val size = Size2(viewSettings.minimumHighlightWidthPx, viewSettings.minimumHighlightHeightPx)
        // Taps on a track call mode.pick, and positions are mapped through the wrapper.
        val drawer = HighlightDrawerFactoryHelper.create(
            BarcodePickDrawer.defaultType,
            overlay,
            PickDrawerPickFunction(mode),
            highlightStyle,
            ViewWrapperFunction(wrapper),
            ScanAreaLayout(viewSettings.drawDebugInfo, size, 0f, 0f, 0f, size, 0),
            BarcodePickElementsCacheFactory.create(null)
        )
        // The shutter is placed at the bottom centre. The exit button is at the bottom start at
        // three quarters of the shutter size, and the guidance is centred.
        return BarcodePickView(
            context = context,
            parentView = parentView,
            dataCaptureContext = dataCaptureContext,
            pickHandler = mode,
            viewSettings = viewSettings,
            cameraManager = CameraManagerFactory.create(CameraPosition.WORLD_FACING, cameraSettings),
            elementsCache = null,
            drawer = drawer,
            pickViewDataCaptureViewWrapper = wrapper,
            shutterButtonWrapper = ShutterButtonWrapperFactory.create(
                PickViewContextFactory.create(context),
                ShutterButtonDefaults.defaults
            ),
            exitButtonWrapper = ExitButtonWrapperFactory.create(
                ExitButtonContextFactory.create(context),
                ExitButtonStyleFactory.create(ShutterButtonDefaults.defaults)
            ),
            guidanceHandler = GuidanceHandlerFactory.create(
                context,
                GuidanceSettingsFactory.create(context, viewSettings),
                GuidanceContextFactory.create(context)
            ),
            basicOverlay = overlay
        )
    }
}
