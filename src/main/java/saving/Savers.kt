package saving

import androidx.compose.runtime.saveable.Saver

object Savers {
    /** Saves a value as itself. */
    @JvmField
    val AUTO: Saver<Any?, Any> = Saver(save = { it }, restore = { it })
}
