package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.common.geometry.Rect

/** Applies the new rect to every shown toast view and then every guidance view. */
internal class ViewRectUpdater(
    private val hintHolder: HintHolderV2Impl,
    private val rect: Rect
) : () -> Unit {
    override fun invoke() {
        for (it in hintHolder.toastViews) {
            // Each view receives its own key's hint style together with the one shared rect.
            it.value.updateRect(
                it.key.hintStyle, rect
            )
        }
        for (it in hintHolder.guidanceViews) {
            it.value.updateRect(
                it.key.hintStyle, rect
            )
        }
    }
}
