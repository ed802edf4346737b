package app.model.resource

/** A Resource's status, under the name the profile observers use. */
typealias ResourceStatus = eu.garlatra.domain.models.Status
