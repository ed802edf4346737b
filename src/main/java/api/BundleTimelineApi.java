/*
 * Fetches a bundle's timeline; either Long may be null, and Retrofit then leaves that query
 * parameter out of the URL.
 */
package api;

import eu.garlatra.data.entities.TimeLineBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BundleTimelineApi {
    @GET("v7/orderapi/GetBundleTimeLine")
    Object getBundleTimeline(@Query("bundleID") Long l, @Query("orderID") Long l2, Continuation<? super TimeLineBody> continuation);
}
