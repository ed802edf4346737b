// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.sdk.engine

class NativeProperty(val type: NativePropertyType) {
    val intValue: Int get() = 0
    val boolValue: Boolean get() = false
    val floatValue: Float get() = 0f
    val stringValue: String get() = ""
}
