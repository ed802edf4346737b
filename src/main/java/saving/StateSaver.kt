package saving

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import effects.SaveFunctionAdapter

/** A [Saver] made of a save adapter and a restore function. */
class StateSaver(
    private val saveAdapter: SaveFunctionAdapter,
    private val restoreFunction: (Any?) -> Any?,
) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = saveAdapter.save(this, value)

    override fun restore(value: Any): Any? = restoreFunction(value)
}
