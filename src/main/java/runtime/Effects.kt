package runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Side effects of hand-written composable functions, kept in the composer's remembered slots. */
object Effects {

    /** A state that always holds the latest [value] given at this call site. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: ComposeContextImpl): State<Any?> {
        var state = composer.rememberedValue()
        if (state === Sentinels.EMPTY) {
            state = mutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        val updated = state as MutableState<Any?>
        updated.value = value
        return updated
    }

    /** The coroutine context the composition applies its changes on. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun effectContext(composer: ComposeContextImpl): CoroutineContext = composer.composer.applyCoroutineContext

    /** Runs [block] (a suspend CoroutineScope block) while in composition, restarting it when [key] changes. */
    @JvmStatic
    fun launchEffect(composer: ComposeContextImpl, block: (Any?, Any?) -> Any?, key: Any?) {
        val context = effectContext(composer)
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === Sentinels.EMPTY) {
            @Suppress("UNCHECKED_CAST")
            composer.updateRememberedValue(LaunchedBlock(context, block as suspend CoroutineScope.() -> Unit))
        }
    }

    /** Runs [effect] on entering composition and its result's dispose on leaving, again when a key changes. */
    @JvmStatic
    fun disposableEffect(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: ComposeContextImpl) {
        val changed = composer.changed(key1) or composer.changed(key2)
        val remembered = composer.rememberedValue()
        if (changed || remembered === Sentinels.EMPTY) {
            composer.updateRememberedValue(DisposableBlock(effect))
        }
    }

    private class LaunchedBlock(
        context: CoroutineContext,
        private val block: suspend CoroutineScope.() -> Unit,
    ) : RememberObserver {
        private val scope = CoroutineScope(context)
        private var job: Job? = null

        override fun onRemembered() {
            job?.cancel()
            job = scope.launch(block = block)
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }

        override fun onAbandoned() {
            job?.cancel()
            job = null
        }
    }

    private class DisposableBlock(private val effect: (Any?) -> Any?) : RememberObserver {
        private var result: DisposableEffectResult? = null

        override fun onRemembered() {
            result = effect(DisposableEffectScope()) as DisposableEffectResult
        }

        override fun onForgotten() {
            result?.dispose()
            result = null
        }

        override fun onAbandoned() {}
    }
}
