package vector

/** A path command of vector path data. */
typealias MoveNode = androidx.compose.ui.graphics.vector.PathNode.MoveTo
