/*
 * Fetches a category's products and subcategories for a branch; the primitive BranchID is always
 * sent, while a null CategoryID is left out of the query.
 */
package api;

import eu.garlatra.data.entities.CategoryProductsBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryProductsApi {
    @GET("v7/store/GetCategoryProductsAndSubCategoriesForPicker")
    Object getCategoryProducts(@Query("BranchID") long j, @Query("CategoryID") Long l, Continuation<? super CategoryProductsBody> continuation);
}
