package runtime

import androidx.compose.runtime.Composer

object Sentinels {
    /** The value of a remembered slot that holds nothing yet. */
    @JvmField
    val EMPTY: Any = Composer.Empty
}
