/*
 * Turns a service method call into a suspending await. The call is adapted, the caller's
 * continuation is taken from the last argument, and the result is awaited either as nullable Unit
 * or as the typed body. Throwables other than VM errors, ThreadDeath and linkage errors are handed
 * to the continuation instead of propagating.
 */
package net.norderel

import okhttp3.Call
import okhttp3.ResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCallAdapter<ResponseBody_ID>(
    requestFactory: RequestFactory,
    callFactory: Call.Factory,
    responseConverter: ResponseConverter<ResponseBody, ResponseBody_ID>,
    val adapter: CallAdapter<ResponseBody_ID, ServiceCall<ResponseBody_ID>>,
    val nullableUnit: Boolean
) : PathRelativeCubic<ResponseBody_ID, Any?>(
    requestFactory,
    callFactory,
    responseConverter
) {

    override fun invokeCall(call: PathRelativeVertical<ResponseBody_ID>, args: Array<Any?>): Any? {
        val adapted = adapter.adapt(call)
        @Suppress("UNCHECKED_CAST")
        val continuation = args.last() as Continuation<ResponseBody_ID>
        return try {
            // nullableUnit selects the await variant typed for Unit? results.
            if (nullableUnit) {
                @Suppress("UNCHECKED_CAST")
                CallExtensions.awaitNullable(
                    adapted as ServiceCall<Unit?>,
                    continuation as Continuation<Unit?>
                )
            } else CallExtensions.await(adapted, continuation)
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // The serious JVM errors caught above are rethrown directly. Any other throwable goes
            // through suspendAndThrow, and returning COROUTINE_SUSPENDED tells the caller the
            // outcome arrives through the continuation.
            CallExtensions.suspendAndThrow(e, continuation)
            COROUTINE_SUSPENDED
        }
    }
}
