/*
 * Holds a native JSON value and converts it through CoreNativeTypeFactory.convert on each
 * invocation, returning the result, which may be null.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class NativeJsonConverterAction(
    private val json: NativeJsonValue
) : () -> Any? {
    override fun invoke(): Any? {
        return CoreNativeTypeFactory.convert(json)
    }
}
