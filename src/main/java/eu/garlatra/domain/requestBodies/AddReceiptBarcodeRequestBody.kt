/*
 * Pairs a required Long order ID with a non-null barcode string.
 */
package eu.garlatra.domain.requestBodies

class AddReceiptBarcodeRequestBody (
        var OrderID: Long,
        var Barcode: String
)
