/*
 * Supplies a fixed BarcodeFindDeserializer as a no-argument function; every invocation returns the
 * same instance given at construction.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.serialization.BarcodeFindDeserializer

internal class BarcodeFindDeserializerSupplier(
    private val deserializer: BarcodeFindDeserializer
) : () -> BarcodeFindDeserializer {

    override fun invoke(): BarcodeFindDeserializer {
        return deserializer
    }
}
