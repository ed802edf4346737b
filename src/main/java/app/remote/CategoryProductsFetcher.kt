/*
 * Loads a category's products, optionally for one store, as one flat list inside a Resource. On
 * any exception, retryOnUnauthorized chooses between calling this method again with the same IDs
 * and returning ErrorMapper.toErrorResult.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.data.mapper.toProduct
import app.model.resource.Resource
import api.CategoryProductsApi
import eu.garlatra.domain.models.Product

class CategoryProductsFetcher(
    private val resultFactory: ErrorMapper,
    private val serviceLocator: AuthInterceptor
) {
    suspend fun fetchCategoryProducts(categoryID: Long, storeID: Long?)
            : Resource<List<Product?>> {
        return try {
            val body =
                serviceLocator.callApi<CategoryProductsApi>(true).getCategoryProducts(
                    categoryID,
                    storeID
                )
            // A null body or store throws a NullPointerException here, which the catch below
            // handles. Entries holding 3 and 2 Products give a list of 5.
            val products = body?.store!!.CategoryProductsAndSubCategories.flatMap { entity ->
                entity.Products.map { it.toProduct() }
            }
            ErrorMapper.toResult(body?.message, products)
        } catch (e: Exception) {
            return if (resultFactory.retryOnUnauthorized(e, serviceLocator)) {
                fetchCategoryProducts(categoryID, storeID)
            } else ErrorMapper.toErrorResult(e)
        }
    }
}
