package com.belritra.datacapture.barcode.count.serialization

/** Reads BarcodeCount modes and overlays from JSON, telling its listener as it goes. */
class BarcodeCountDeserializer {
    var listener: BarcodeCountDeserializerListener? = null
}
