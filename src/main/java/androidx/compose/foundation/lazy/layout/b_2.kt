package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import layoutstate.LazyLayoutState

/**
 * The body of a lazy layout, run with its saveable state holder: a subcompose layout whose
 * measuring is [measure] (a function of the measure scope and the constraints).
 */
class b_2(
    private val state: LazyLayoutState,
    private val modifier: Modifier,
    private val measure: (Any?, Any?) -> Any?,
    private val itemsProvider: State<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(holder: Any?, composer: Any?, changedFlags: Any?): Any? {
        val body: @Composable () -> Unit = {
            SubcomposeLayout(modifier) { constraints -> measure(this, constraints) as MeasureResult }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
