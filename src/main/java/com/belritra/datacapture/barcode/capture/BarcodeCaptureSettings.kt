package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.area.RadiusLocationSelection
import com.belritra.datacapture.core.time.TimeInterval

/** What a barcode capture reads: the enabled symbologies, the duplicate filter and the selection area. */
class BarcodeCaptureSettings {
    private val symbologies = HashSet<Symbology>()

    /** How long the same code is not reported again. */
    var codeDuplicateFilter: TimeInterval? = null

    /** Which of the codes in view are read; null for all. */
    var locationSelection: RadiusLocationSelection? = null

    fun enableSymbology(symbology: Symbology, enabled: Boolean) {
        if (enabled) symbologies.add(symbology) else symbologies.remove(symbology)
    }

    fun isSymbologyEnabled(symbology: Symbology): Boolean = symbology in symbologies
}
