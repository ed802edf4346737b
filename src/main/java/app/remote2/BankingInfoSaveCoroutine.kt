/*
 * Fetches banking info for the request body through the mapper's BankingInfoCall target, then runs
 * ChangeNotifyContinuation with the store and result on the main dispatcher.
 */
package app.remote2

import app.remote.BankingInfoCall
import mapping.Mapper
import app.callbacks.DispatchLambda
import eu.garlatra.domain.requestBodies.BankingInfoRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bankingInfoSaveCoroutine(
    service: Mapper,
    requestBody: BankingInfoRequestBody,
    store: DispatchLambda
) {
    val call = service.target as BankingInfoCall
    val result = call.fetchBankingInfo(requestBody)
    withContext(Dispatchers.Main, ChangeNotifyContinuation(store, result))
}
