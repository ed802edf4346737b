package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import runtime.ComposeContextImpl

object ComposableLambdas {
    /** [block] as a composable lambda remembered under [key]. */
    @JvmStatic
    fun lambdaOf(key: Int, block: Any, composer: ComposeContextImpl): ComposableLambda =
        composableLambda(composer.composer, key, true, block)
}
