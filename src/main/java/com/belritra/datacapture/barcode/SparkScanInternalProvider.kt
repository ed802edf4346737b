/*
 * Wraps one SparkScanInternal as a no-argument function that returns that same instance on every
 * call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanInternal

internal class SparkScanInternalProvider(
    private val scanInternal: SparkScanInternal
) : () -> SparkScanInternal {

    override fun invoke(): SparkScanInternal {
        return scanInternal
    }
}
