/*
 * Fetches a store's category tree through CategoryTreeApi, passes each StoreCategoryTree entry
 * through b_2.O, and wraps the list with ErrorMapper.toResult together with the response message.
 * Any exception goes to retryOnUnauthorized, which decides between an error result and a repeat of
 * the request.
 */
package app.remote

import api.CategoryTreeApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import android.support.v4.media.session.b_2
import eu.garlatra.domain.models.CategoryTree
import javax.inject.Inject

class CategoryRepository @Inject constructor(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {

    suspend fun fetchCategoryTree(storeId: Int): Resource<List<CategoryTree>?> {
        try {
            val categoryResponse =
                serviceProvider.callApi(CategoryTreeApi::class.java, true)
                    .getCategoryTree(storeId)
            val categories = categoryResponse.StoreCategoryTree.map {
                b_2.O(it)
            }
            return resultFactory.toResult(categoryResponse.message, categories)
        } catch (exc: Exception) {
            if (!resultFactory.retryOnUnauthorized(exc, serviceProvider)) {
                return resultFactory.toErrorResult(exc)
            }
        }
        // Reached only when retryOnUnauthorized returned true; the whole fetch is sent again for
        // the same storeId.
        return fetchCategoryTree(storeId)
    }
}
