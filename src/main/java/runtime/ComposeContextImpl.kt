package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/** A [ComposeContext] backed by the Compose runtime's [Composer]. */
@OptIn(InternalComposeApi::class)
class ComposeContextImpl(@JvmField val composer: Composer) : ComposeContext {

    fun startRestartGroup(key: Int) {
        composer.startRestartGroup(key)
    }

    /** Closes the restart group; the scope is null when the group read no state. */
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    fun startReplaceGroup(key: Int) {
        composer.startReplaceableGroup(key)
    }

    /** Closes the current group: a node group when [isNode], else a replaceable group. */
    fun endGroup(isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun changedBoolean(value: Boolean): Boolean = composer.changed(value)

    fun changedInt(value: Int): Boolean = composer.changed(value)

    fun isSkipping(): Boolean = composer.skipping

    fun skipToGroupEnd() {
        composer.skipToGroupEnd()
    }

    fun rememberedValue(): Any? = composer.rememberedValue()

    fun updateRememberedValue(value: Any?) {
        composer.updateRememberedValue(value)
    }

    fun <T> consume(key: CompositionLocal<T>): T = composer.consume(key)
}
