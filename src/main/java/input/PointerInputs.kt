package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInputs {
    /** [modifier] with a pointer input handler [block] (a suspend PointerInputScope block), restarted when [key] changes. */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: (Any?, Any?) -> Any?): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
    }
}
