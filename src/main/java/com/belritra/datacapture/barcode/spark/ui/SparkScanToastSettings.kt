package com.belritra.datacapture.barcode.spark.ui

/** The SparkScan toasts: whether they show, for how long, and texts and colours set by the app. */
class SparkScanToastSettings {
    var toastEnabled: Boolean = true
    var toastDuration: Long = 2000
    var toastBackgroundColor: Int? = null
    var toastTextColor: Int? = null
    var targetModeEnabledMessage: String? = null
    var targetModeDisabledMessage: String? = null
    var continuousModeEnabledMessage: String? = null
    var continuousModeDisabledMessage: String? = null
    var scanPausedMessage: String? = null
    var torchEnabledMessage: String? = null
    var torchDisabledMessage: String? = null
    var zoomedInMessage: String? = null
    var zoomedOutMessage: String? = null
    var userFacingCameraEnabledMessage: String? = null
    var worldFacingCameraEnabledMessage: String? = null
}
