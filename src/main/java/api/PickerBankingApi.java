/*
 * Changes the picker's bank information by posting a BankingInfoRequestBody and returning the
 * server's ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.BankingInfoRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PickerBankingApi {
    @POST("v7/picker/ChangePickerBankInfo")
    Object changeBankInfo(@Body BankingInfoRequestBody bankingInfoRequestBody, Continuation<? super ResponseEntity> continuation);
}
