/*
 * Adapts a CaptureViewBuilder to a (Context) -> CaptureView function; each call builds a view for
 * the given context.
 */
package com.belritra.datacapture.barcode

import android.content.Context

internal class CaptureViewContextFunction(
    private val builder: CaptureViewBuilder
) : (Context) -> CaptureView {
    override fun invoke(context: Context): CaptureView {
        return builder.build(context)
    }
}
