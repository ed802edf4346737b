package app.model.resource

import eu.garlatra.domain.models.Status

/**
 * data and message may be null; no range for code is enforced here.
 */
public data class Resource<out T>(
    public val status: Status,
    public val code: Int,
    public val data: T?,
    public val message: String?
)
