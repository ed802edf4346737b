/*
 * Callable action that detaches one guidance view from the hint holder and drops its entry from
 * the holder's guidance map.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.HintView
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint

internal class GuidanceViewRemover(
    private val hintHolder: HintHolderV2Impl,
    private val guidanceView: HintView,
    private val guidanceHint: NativeGuidanceHint
) : () -> Unit {
    override fun invoke() {
        hintHolder.removeView(guidanceView)
        // The entry is looked up with a new wrapper around the same native hint.
        hintHolder.guidanceViews.remove(
            GuidanceHint(guidanceHint)
        )
    }
}
