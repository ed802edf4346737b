/*
 * Reads, previews, edits and sends the picker's invoices; each int argument fills the {id} path
 * segment. Editing an additional charge uses one path for both steps: GET fetches the edit details
 * and POST submits the changes.
 */
package api;

import eu.garlatra.data.entities.InvoiceBody;
import eu.garlatra.data.entities.InvoiceEditDetailBody;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface InvoiceApi {
    @GET("v7/PickerAcc/EditAdditionalCharge/{id}")
    Object getEditInvoiceDetail(@Path("id") int i, Continuation<? super InvoiceEditDetailBody> continuation);

    @GET("v7/picker/GetInvoices")
    Object getInvoices(Continuation<? super InvoiceBody> continuation);

    /**
     * The body is not buffered in memory, so the caller reads the stream itself and must close the
     * ResponseBody.
     */
    @GET("v7/PickerAcc/PreviewInvoice/{id}")
    @Streaming
    Object previewInvoice(@Path("id") int i, Continuation<? super ResponseBody> continuation);

    @POST("v7/PickerAcc/EditAdditionalCharge")
    Object editInvoice(@Body EditInvoiceRequestBody editInvoiceRequestBody, Continuation<? super ResponseEntity> continuation);

    @GET("v7/PickerAcc/SendInvoice/{id}")
    Object sendInvoice(@Path("id") int i, Continuation<? super ResponseEntity> continuation);
}
