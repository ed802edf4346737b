// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.internal.module.find.capture

class NativeBarcodeFindSession {
    fun getTransformedDataForData(data: String): String = data
}
