/*
 * BundleID and IssueTypes are required, while Rate and IssueText may be null.
 */
package eu.garlatra.domain.requestBodies

class MiraToRequestBody (
        var BundleID: Long,
        var Rate: Int?,
        var IssueText: String?,
        var IssueTypes: List<Int>

)
