package vector

/** A path command of vector path data. */
typealias RelHorizontalNode = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
