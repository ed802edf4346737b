/*
 * Maps a data string through the native find session's getTransformedDataForData, exposing the
 * session as a (String) -> String.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindSession

internal class TransformedDataFunction(
    private val session: NativeBarcodeFindSession
) : (String) -> String {
    override fun invoke(data: String): String {
        return session.getTransformedDataForData(data)
    }
}
