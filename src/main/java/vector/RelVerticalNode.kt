package vector

/** A path command of vector path data. */
typealias RelVerticalNode = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
