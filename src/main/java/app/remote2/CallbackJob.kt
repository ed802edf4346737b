/*
 * Pairs a callback with a Resource result so it can be delivered later. CallbackJob is named by
 * many aliases, and the top-level functions deliver a result immediately. The callback's return
 * value is always discarded, and nothing here holds shared state.
 */
package app.remote2

import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse
import kotlinx.coroutines.CoroutineScope
import unnamed.AuthResultCallback

/**
 * Hands one request result to its callback. The request coroutines build it after switching to the
 * main thread; run(), invoke() and use as a withContext block all call the callback once.
 */
class CallbackJob(
    private val callback: (Resource<*>) -> Any?,
    private val result: Resource<*>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Same effect as invoke(), for callers that expect a run() method.
     */
    fun run() {
        callback(result)
    }

    /**
     * Lets Kotlin callers write job() without a scope.
     */
    operator fun invoke() {
        callback(result)
    }

    /**
     * Fulfils the suspend (CoroutineScope) -> Unit type, so a job can be passed as a withContext
     * block; the scope is ignored and nothing suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(result)
    }
}

/**
 * Every alias below names CallbackJob itself, so each is built from the same callback and result
 * and behaves identically.
 */
typealias AddBagsCallbackJob = CallbackJob
typealias DeleteAccountCallbackJob = CallbackJob
typealias ForgotPasswordCallbackJob = CallbackJob
typealias PayScaleSeenCallbackJob = CallbackJob
typealias LiveDataObserver = CallbackJob
typealias EmptyStringCallback = CallbackJob
typealias ActionTarget = CallbackJob
typealias BundleDeclineResultCoroutine = CallbackJob
typealias BarcodeCountEventListener = CallbackJob
typealias ConsumerRequestResultCoroutine = CallbackJob
typealias DeliverOrderResultCoroutine = CallbackJob
typealias OrderCompleteResultCoroutine = CallbackJob
typealias Analytics = CallbackJob
typealias ChangeNotifyContinuation = CallbackJob
typealias FetchAllDispatcher = CallbackJob
typealias OrderProductDispatcher = CallbackJob
typealias FetchOrdersContinuation = CallbackJob

/* Each of these calls the callback with the result on the caller's thread. */

fun ScannedCountAction(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun EditInvoiceAction(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun DownloadInvoicePdfContinuation(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun ExitTextAction(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun ShutterStatusAction(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun OverlayShutterStateAction(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

/**
 * Unlike the others, this one and the next take an AuthResultCallback and forward through onResult
 * instead of invoking a function value.
 */
fun LoginAction(callback: AuthResultCallback, result: Resource<AuthResponse>) { callback.onResult(result) }

fun EditInvoiceDetailContinuation(callback: AuthResultCallback, result: Resource<AuthResponse>) { callback.onResult(result) }

fun notifyDrariLixResult(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun changeBarcodeStatusContinuation(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun notifyBarcodeReceipt(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun scanZeroAction(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }

fun notifyAccessToken(callback: (Resource<*>) -> Any?, result: Resource<*>) { callback(result) }
