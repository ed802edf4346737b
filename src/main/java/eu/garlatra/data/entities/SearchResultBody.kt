/*
 * Has the same nullable message, success and forceUpdate fields as ResponseEntity, plus a
 * required, reassignable CategoryProducts value.
 */
package eu.garlatra.data.entities

data class SearchResultBody (
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    var CategoryProducts: CategoryProductsEntity
)
