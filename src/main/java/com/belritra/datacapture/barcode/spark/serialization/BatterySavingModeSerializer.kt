/*
 * Writes a BatterySavingMode as the lowercase JSON string that BatterySavingModeDeserializer reads
 * back.
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.core.source.BatterySavingMode

object BatterySavingModeSerializer {
    @JvmStatic
    fun toJson(batterySavingMode: BatterySavingMode): String = when (batterySavingMode) {
        BatterySavingMode.ON -> "on"
        BatterySavingMode.OFF -> "off"
        BatterySavingMode.AUTO -> "auto"
    }
}
