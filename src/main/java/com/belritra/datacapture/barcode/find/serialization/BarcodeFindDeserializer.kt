package com.belritra.datacapture.barcode.find.serialization

/** Reads BarcodeFind modes from JSON, telling its listener as it goes. */
class BarcodeFindDeserializer {
    var listener: BarcodeFindDeserializerListener? = null
}
