package app.model.resource

/** The status of a Resource (the domain model's Status). */
typealias Status = eu.garlatra.domain.models.Status
