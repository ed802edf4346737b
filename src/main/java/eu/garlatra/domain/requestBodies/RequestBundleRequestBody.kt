package eu.garlatra.domain.requestBodies

/**
 * PreBundleID is a String, unlike the Long BundleID used in MiraToRequestBody.
 */
class RequestBundleRequestBody (
        var PreBundleID: String
)
