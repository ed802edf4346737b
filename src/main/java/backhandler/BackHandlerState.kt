package backhandler

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * The back callback of a predictive back handler: a back gesture starts [onBack] (a suspend
 * function of the flow of back events) in [scope]; progress events go into the flow, which
 * completes when back is pressed; a cancelled gesture cancels the handler.
 */
class BackHandlerState(enabled: Boolean) : OnBackPressedCallback(enabled) {
    var scope: CoroutineScope? = null
    var onBack: ((Any?, Any?) -> Any?)? = null

    private var events: Channel<BackEventCompat>? = null
    private var job: Job? = null

    private fun start() {
        job?.cancel()
        val channel = Channel<BackEventCompat>(Channel.BUFFERED)
        events = channel
        @Suppress("UNCHECKED_CAST")
        val handler = onBack as suspend (Flow<BackEventCompat>) -> Unit
        job = scope?.launch { handler(channel.consumeAsFlow()) }
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        start()
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        events?.trySend(backEvent)
    }

    override fun handleOnBackPressed() {
        if (events == null) start()
        events?.close()
        events = null
    }

    override fun handleOnBackCancelled() {
        events?.close()
        events = null
        job?.cancel()
        job = null
    }
}
