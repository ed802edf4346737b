package node

/** A Compose modifier node. */
typealias ModifierNode = androidx.compose.ui.Modifier.Node
