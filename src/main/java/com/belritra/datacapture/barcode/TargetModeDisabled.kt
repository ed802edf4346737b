/*
 * SparkScanToastColors case holding only text, keeping the base background color.
 */
package com.belritra.datacapture.barcode

internal data class TargetModeDisabled(val text: String) : SparkScanToastColors()
