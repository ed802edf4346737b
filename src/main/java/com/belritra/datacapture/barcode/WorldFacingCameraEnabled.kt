package com.belritra.datacapture.barcode

/** Toast that confirms the switch to the back camera. */
data class WorldFacingCameraEnabled(val text: String) : SparkScanToastColors()
