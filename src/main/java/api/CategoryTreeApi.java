/*
 * Fetches a store's category tree, with the int placed in the {id} segment, so 12 requests
 * v7/store/GetCategoryTreeForStore/12.
 */
package api;

import eu.garlatra.data.entities.CategoriesBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CategoryTreeApi {
    @GET("v7/store/GetCategoryTreeForStore/{id}")
    Object getCategoryTree(@Path("id") int i, Continuation<? super CategoriesBody> continuation);
}
