package emoji

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat
import app.core.MultiHandler
import states.MutableStateCopy

/**
 * Told when EmojiCompat finishes loading: sets [loaded], and leaves in [handler] the final state
 * (true once loaded, false when loading failed).
 */
class EmojiLoadCallback(private val loaded: MutableState<Boolean>, private val handler: MultiHandler) :
    EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loaded.value = true
        handler.target = MutableStateCopy(true)
    }

    override fun onFailed(throwable: Throwable?) {
        handler.target = MutableStateCopy(false)
    }
}
