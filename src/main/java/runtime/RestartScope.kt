package runtime

import androidx.compose.runtime.ScopeUpdateScope

/**
 * A restart scope: [updateBlock], called with (composer, changed flags), recomposes the group on
 * its own.
 */
class RestartScope(private val scope: ScopeUpdateScope) {
    var updateBlock: ((Any?, Any?) -> Any?)? = null
        set(value) {
            field = value
            if (value != null) {
                scope.updateScope { composer, flags -> value(ComposeContextImpl(composer), flags) }
            }
        }
}
