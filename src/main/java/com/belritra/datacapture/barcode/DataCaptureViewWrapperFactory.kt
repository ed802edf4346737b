/*
 * Wraps a preview view with lambdas that read its width and height each time they are invoked, so
 * later layout changes are seen.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings

/** Wraps the preview view to map frame coordinates into it. */
internal object DataCaptureViewWrapperFactory {
    /**
     * context and viewSettings are accepted but not used.
     */
    fun create(
        context: Context,
        dataCaptureView: View,
        viewSettings: BarcodePickViewSettings
    ): BarcodePickDataCaptureViewWrapper =
        BarcodePickDataCaptureViewWrapper({ dataCaptureView.width }, { dataCaptureView.height })
}
