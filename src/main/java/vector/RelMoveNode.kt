package vector

/** A path command of vector path data. */
typealias RelMoveNode = androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
