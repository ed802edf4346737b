package com.belritra.datacapture.barcode

/** Toast that confirms the switch to the front camera. */
data class UserFacingCameraEnabled(val text: String) : SparkScanToastColors()
