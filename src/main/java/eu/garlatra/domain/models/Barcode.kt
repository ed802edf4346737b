/*
 * Holds a store branch's barcode link, plus any secure-product message and product names.
 */
package eu.garlatra.domain.models

data class Barcode(
    val storeID: Long?,
    val storeBranchName: String?,
    val barcodeUrl: String?,
    val storeBranchID: Long?,
    val secureProductMessage: String?,
    val secureProductNames: List<String>?
)
