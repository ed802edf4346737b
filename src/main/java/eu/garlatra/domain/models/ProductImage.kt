/*
 * Immutable, Serializable image entry belonging to a product; the thumbnail and original strings
 * may each be null.
 */
package eu.garlatra.domain.models

import java.io.Serializable

data class ProductImage(
    val id: Long,
    val order: Int,
    val thumbnail: String?,
    val original: String?
) : Serializable
