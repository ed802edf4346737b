// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.internal.module.pick.data

class NativeBarcodePickProduct(val identifier: String, val quantity: Int)
