package ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import runtime.ComposeContextImpl

/** Modifier building helpers. */
object ModifierOps {
    /**
     * [modifier] followed by the modifier that [factory] builds at composition; [factory] is a
     * composable modifier factory taking (modifier, composer, changed flags), the composer
     * given as a [ComposeContextImpl].
     */
    @JvmStatic
    fun then(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val build = factory as (Any?, Any?, Any?) -> Any?
        return modifier.composed { build(this, ComposeContextImpl(currentComposer), 0) as Modifier }
    }
}
