package status

/** A request result's status, under the name the receipt screens use. */
typealias ResourceStatus = eu.garlatra.domain.models.Status
