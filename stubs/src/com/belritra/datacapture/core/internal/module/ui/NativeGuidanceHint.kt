// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.module.ui

data class NativeGuidanceHint(
    val hintStyle: NativeHintStyle,
    val text: String,
    val anchor: NativeGuidanceHintAnchor
) {
    companion object {
        @JvmStatic
        fun create(style: NativeGuidanceHintStyle, text: String, anchor: NativeGuidanceHintAnchor) =
            NativeGuidanceHint(style, text, anchor)
    }
}
