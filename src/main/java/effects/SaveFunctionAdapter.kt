package effects

import androidx.compose.runtime.saveable.SaverScope

/** Adapts a (scope, value) save function to [SaverScope]. */
class SaveFunctionAdapter(private val save: (Any?, Any?) -> Any?) {
    fun save(scope: SaverScope, value: Any?): Any? = save.invoke(scope, value)
}
