/*
 * ReasonID and OtherText are required; the order, bundle and final branch IDs are nullable.
 */
package eu.garlatra.domain.requestBodies

class OrderManuallyCompleteRequestBody (
        var OrderID: Long?,
        var BundleID: Long?,
        var FinalbranchID: Int?,
        var ReasonID: Int,
        var OtherText: String
)
