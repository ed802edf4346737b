/*
 * Groups type, scan status and order ID; coupon ID and barcode are nullable.
 */
package eu.garlatra.domain.requestBodies

class ChangeBarcodeStatusRequestBody (
        var Type: Int,
        var OrderCouponID: Int?,
        var OrderID: Long,
        var Barcode: String?,
        var ScanStatus: Int
)
