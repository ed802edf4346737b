// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.sdk

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.json.JsonValue

object CoreNativeTypeFactory {
    @JvmStatic
    fun convert(json: NativeJsonValue): JsonValue = JsonValue(null)
}
