/*
 * Describes one product image: its ID, its Order position, and optional thumbnail and original
 * strings.
 */
package eu.garlatra.data.entities

data class ProductImageEntity (
    val ID: Long,
    val Order: Int,
    val Thumbnail: String?,
    val Original: String?
)
