/*
 * Bundles a status, a numeric code, optional data and an optional message into one result value.
 */
package app.model.resource

import eu.garlatra.domain.models.Status

public data class Resource<out T>(
    public val status: Status,
    public val code: Int,
    public val data: T?,
    public val message: String?
) {
    /** The status, under the name the observers use (Resource.Status.SUCCESS). */
    public typealias Status = eu.garlatra.domain.models.Status

    public companion object {
        /**
         * Error results carry no data, and Resource<Nothing> fits any Resource<T> because T is
         * declared out.
         */
        public fun error(code: Int, message: String?): Resource<Nothing> = Resource(Status.ERROR, code, null, message)
    }
}
