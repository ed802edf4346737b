package ui

import androidx.compose.ui.Modifier

/** The empty modifier. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
