package com.belritra.datacapture.core.internal.sdk.ui.hint

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.core.HintView

/** Holds the hint views currently shown, keyed by the hint each one displays. */
internal class HintHolderV2Impl(context: Context) : FrameLayout(context) {
    val toastViews: MutableMap<ToastHint, HintView> = LinkedHashMap()
    val guidanceViews: MutableMap<GuidanceHint, HintView> = LinkedHashMap()

    companion object {
        /** The posted clear: removes the toast hints shown. */
        @JvmStatic
        fun b(holder: HintHolderV2Impl) {
            holder.toastViews.values.forEach { holder.removeView(it) }
            holder.toastViews.clear()
        }
    }
}
