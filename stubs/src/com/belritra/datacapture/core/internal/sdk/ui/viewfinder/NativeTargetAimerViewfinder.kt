// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder

class NativeTargetAimerViewfinder : NativeViewfinder() {
    fun asViewfinder(): NativeViewfinder = this

    companion object {
        @JvmStatic
        fun create() = NativeTargetAimerViewfinder()
    }
}
