/*
 * A plain class rather than a data class, so equality is by identity; only ScanStatus can change.
 */
package eu.garlatra.data.entities

class BarcodeCardEntity(
    val OrderCouponID: Int?,
    val Barcode: String,
    var ScanStatus: Int,
    val Type: Int
)
