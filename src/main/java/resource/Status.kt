package resource

/** A Resource's status. */
typealias Status = eu.garlatra.domain.models.Status
