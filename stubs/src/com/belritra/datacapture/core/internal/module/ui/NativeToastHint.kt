// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.module.ui

data class NativeToastHint(val hintStyle: NativeHintStyle, val text: String, val tag: String) {
    companion object {
        @JvmStatic
        fun create(style: NativeToastHintStyle, text: String, tag: String) = NativeToastHint(style, text, tag)
    }
}
