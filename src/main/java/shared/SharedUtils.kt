/*
 * rememberSaved keeps a value in the composition. While that value stays remembered, a provider
 * registered with the saved state registry saves it through its Saver. SavedValue carries the
 * value together with its saver, registry and key. Composition calls onRemembered, which registers
 * the provider, and onForgotten, which unregisters it, so only a holder that is still remembered
 * has a registry entry.
 */
package shared

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import runtime.ComposeContextImpl
import runtime.Sentinels

object SharedUtils {
    /**
     * Remembers the value made by [init], saved with [saver] in the saved state registry under
     * [key] (the composition's key hash when null), so it is restored after the activity is
     * recreated. A change of [keys] makes a new value.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun rememberSaved(
        keys: Array<Any?>,
        saver: Saver<*, *>,
        key: String?,
        init: () -> Any?,
        composer: ComposeContextImpl,
        changedFlags: Int,
        defaultsMask: Int,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val anySaver = saver as Saver<Any?, Any>
        // compoundKeyHash in base 36 ties the key to this call's place in the composition; for
        // example, a hash of 46655 gives "zzz".
        val finalKey = key ?: composer.composer.compoundKeyHash.toString(36)
        val registry = composer.consume(LocalSaveableStateRegistry)
        var changed = false
        // The non-short-circuit or keeps calling composer.changed on every key, even after one has
        // already changed.
        for (k in keys) changed = composer.changed(k) or changed
        var holder = composer.rememberedValue()
        // A new holder is built on first composition (the EMPTY sentinel) or when any key changed;
        // otherwise the remembered value is returned as it is.
        if (changed || holder === Sentinels.EMPTY) {
            // A value saved under the key wins over init, and consumeRestored removes it from the
            // registry, so it is restored only once.
            val restored = registry?.consumeRestored(finalKey)?.let { anySaver.restore(it) }
            holder = SavedValue(restored ?: init(), anySaver, registry, finalKey)
            composer.updateRememberedValue(holder)
        }
        return (holder as SavedValue).value
    }

    private class SavedValue(
        val value: Any?,
        private val saver: Saver<Any?, Any>,
        private val registry: SaveableStateRegistry?,
        private val key: String,
    ) : RememberObserver {
        private var entry: SaveableStateRegistry.Entry? = null

        override fun onRemembered() {
            val registry = registry ?: return
            val scope = SaverScope { registry.canBeSaved(it) }
            // The value passes through the saver only when the registry performs a save, not when
            // the provider is registered.
            entry = registry.registerProvider(key) { with(saver) { scope.save(value) } }
        }

        /**
         * Unregistering keeps a value that has left the composition out of later saves.
         */
        override fun onForgotten() {
            entry?.unregister()
            entry = null
        }

        override fun onAbandoned() {}
    }
}
