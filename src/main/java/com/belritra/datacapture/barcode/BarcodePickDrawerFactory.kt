/*
 * Supplies a companion-side factory that builds a pick drawer as a TrackedViewDrawer. It passes
 * along the given overlay, track-view flag, tap callback, size provider and element cache.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerCompanion
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache

import java.util.HashMap

/**
 * Each call hands the new drawer its own fresh, empty HashMap, so drawers built here never share
 * that map.
 */
internal fun BarcodePickDrawerCompanion.createDrawer(
    container: BarcodePickBasicOverlay,
    usesTrackView: Boolean,
    onTrackTap: (Any) -> Unit,
    drawDataFactory: HighlightSizeProvider,
    cache: BarcodePickElementsCache
): BarcodePickDrawer = TrackedViewDrawer(
    container,
    usesTrackView,
    onTrackTap,
    drawDataFactory,
    cache,
    HashMap()
)
