package vector

/** A path command of vector path data. */
typealias HorizontalNode = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
