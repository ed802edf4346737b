/*
 * Turns the JSON strings used for battery saving mode back into BatterySavingMode values.
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.core.source.BatterySavingMode

object BatterySavingModeDeserializer {
    /**
     * Matching is exact and case-sensitive, so "ON" or " on" throws IllegalArgumentException
     * naming the input.
     */
    @JvmStatic
    fun fromJson(json: String): BatterySavingMode = when (json) {
        "on" -> BatterySavingMode.ON
        "off" -> BatterySavingMode.OFF
        "auto" -> BatterySavingMode.AUTO
        else -> throw IllegalArgumentException("No match found for $json")
    }
}
