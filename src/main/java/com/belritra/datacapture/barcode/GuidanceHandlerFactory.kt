/*
 * Builds the guidance handler, which adds a fresh guidance view to the container it is given.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout

/** Builds the pick view's guidance. */
internal object GuidanceHandlerFactory {
    /**
     * The container comes from GuidanceContextFactory, which centres it.
     */
    fun create(context: Context, guidanceSettings: GuidanceSettings, guidanceContext: FrameLayout) =
        GuidanceHandler(guidanceContext, GuidanceViewWrapper(context))
}
