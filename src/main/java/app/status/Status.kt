package app.status

/** The status of a request (the domain model's Status). */
typealias Status = eu.garlatra.domain.models.Status
