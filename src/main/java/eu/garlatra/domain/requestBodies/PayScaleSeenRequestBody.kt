/*
 * Wraps a single PickerPayscaleID, held as a String rather than a number.
 */
package eu.garlatra.domain.requestBodies

class PayScaleSeenRequestBody(
        var PickerPayscaleID: String
)
