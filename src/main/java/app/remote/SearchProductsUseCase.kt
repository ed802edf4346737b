/*
 * Searches a store's products by query and returns them as one flat list of domain Products, along
 * with the server message. Errors follow the same retry-or-error path as the other use cases.
 */
package app.remote

import api.StoreSearchApi
import app.data.mapper.toProduct
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Product

class SearchProductsUseCase(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {
    suspend fun searchProducts(
        storeId: Long,
        query: String,
        suggestions: Boolean
    ): Resource<List<Product>> {
        return try {
            val productsResponse =
                serviceProvider.callApi(StoreSearchApi::class.java, true).searchProducts(
                    storeId,
                    query,
                    suggestions
                )
            // A missing response or category block throws here and lands in the catch. Otherwise
            // the products of every category entry are joined in order, so entries holding 2 and 3
            // products give a list of 5.
            val products =
                productsResponse?.CategoryProducts!!.CategoryProductsAndSubCategories.flatMap { item ->
                    item.Products.map { it.toProduct() }
                }
            resultFactory.toResult(productsResponse?.message, products)
        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceProvider)) {
                searchProducts(storeId, query, suggestions)
            } else {
                resultFactory.toErrorResult(e)
            }
        }
    }
}
