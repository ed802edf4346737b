/*
 * Pairs nullable message, success and forceUpdate flags with a required, reassignable StoreEntity.
 */
package eu.garlatra.data.entities

data class CategoryProductsBody(
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    var store:StoreEntity
)
