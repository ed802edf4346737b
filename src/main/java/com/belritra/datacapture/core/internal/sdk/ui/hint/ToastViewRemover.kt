/*
 * Callable action that detaches one toast view from the hint holder and drops its entry from the
 * holder's toast map.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.HintView
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

internal class ToastViewRemover(
    private val hintHolder: HintHolderV2Impl,
    private val toastView: HintView,
    private val toastHint: NativeToastHint
) : () -> Unit {
    override fun invoke() {
        hintHolder.removeView(toastView)
        // The lookup works with a new wrapper because ToastHint equality follows its native hint.
        hintHolder.toastViews.remove(
            ToastHint(toastHint)
        )
    }
}
