package g6

import analytics.TaggedWrapper
import android.app.PendingIntent
import android.content.Context
import app.bridge.DelegatingAdapter
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.tasks.Task
import k6.RequestBundleContinuation

/**
 * The activity recognition client (moved here by the shrinker), here on the served library.
 * submit runs a built call: 2401 starts updates for a request (call: TaggedWrapper of the request
 * and the PendingIntent), 2402 stops them (call: DelegatingAdapter of the PendingIntent).
 * fetch() gives a finished result, so its listeners run at once.
 */
class AmplitudeOrderDetailsContinuation(
    context: Context,
    unused: Any?,
    api: Any?,
    options: Any?,
    settings: Any?
) {
    private val client = ActivityRecognition.getClient(context)

    @JvmField
    var attributionTag: String? = null

    fun submit(kind: Int, call: C6.SheetHandler): Task<Void> = when (call.methodKey) {
        2401 -> {
            val wrapper = call.call as TaggedWrapper
            val request = wrapper.payload as RequestBundleContinuation
            client.requestActivityUpdates(request.intervalMillis, wrapper.state as PendingIntent)
        }
        else -> client.removeActivityUpdates((call.call as DelegatingAdapter).delegate as PendingIntent)
    }

    fun fetch(): Fetched = Fetched()

    /** A finished fetch: addListener runs the listener now. */
    class Fetched {
        fun addListener(listener: () -> Unit) {
            listener()
        }
    }

    companion object {
        @JvmField
        val api = ActivityRecognition.API

        @JvmField
        val clientApi = ActivityRecognition.API
    }
}
