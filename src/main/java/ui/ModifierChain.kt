package ui

/** A Compose modifier chain. */
typealias ModifierChain = androidx.compose.ui.Modifier
