package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import runtime.ComposeContextImpl

object LayoutHost {
    /** Runs [content] with a holder that saves the state of each item of a lazy layout. */
    @JvmStatic
    fun render(content: Any, composer: ComposeContextImpl, changedFlags: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as (Any?, Any?, Any?) -> Any?
        val host: @Composable () -> Unit = {
            val holder = rememberSaveableStateHolder()
            body(holder, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (host as (Composer, Int) -> Unit)(composer.composer, 0)
    }
}
