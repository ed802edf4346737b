/*
 * Searches a branch's products by text; the primitive isScanned is always sent as the text true or
 * false.
 */
package api;

import eu.garlatra.data.entities.SearchResultBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreSearchApi {
    @GET("v7/store/PickerSearch")
    Object searchProducts(@Query("branchID") long j, @Query("searchString") String str, @Query("isScanned") boolean z, Continuation<? super SearchResultBody> continuation);
}
