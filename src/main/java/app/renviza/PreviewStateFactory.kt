package app.renviza

import androidx.compose.runtime.mutableStateOf

/** Creates the initial states of the till-less screens; any other kind does nothing. */
public class PreviewStateFactory(private val factoryKind: Int) : Function0<Any> {
    /**
     * Kind 0 yields a false flag and kind 1 a state holding "First"; other kinds yield Unit.
     */
    override fun invoke(): Any {
        return when (factoryKind) {
            0 -> mutableStateOf(false)
            1 -> mutableStateOf("First")
            else -> Unit
        }
    }

    public companion object {
        val boolStateFactory = PreviewStateFactory(0)
        val firstNameStateFactory = PreviewStateFactory(1)
        val emptyStateFactory = PreviewStateFactory(2)
    }
}
