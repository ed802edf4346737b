/*
 * Function object that returns the same BarcodeFindConfig it was constructed with on every call.
 */
package com.belritra.datacapture.barcode.find.serialization

import com.belritra.datacapture.barcode.BarcodeFindConfig

internal class ConstantSupplier(
    private val value: BarcodeFindConfig
) : () -> BarcodeFindConfig {

    override fun invoke() = value
}
