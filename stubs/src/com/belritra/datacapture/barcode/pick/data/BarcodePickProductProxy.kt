// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.pick.data

import com.belritra.datacapture.barcode.internal.module.pick.data.NativeBarcodePickProduct

interface BarcodePickProductProxy {
    fun _impl(): NativeBarcodePickProduct

    fun getIdentifier(): String

    fun getQuantityToPick(): Int
}
