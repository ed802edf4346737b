package eu.garlatra.domain.requestBodies

/**
 * BundleID is a String here, unlike the Long BundleID in MiraToRequestBody.
 */
class BundleDeclineRequestBody (
        var BundleID: String,
        var DeclineReason: String
)
