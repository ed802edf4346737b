package vector

/** A path command of vector path data. */
typealias VerticalNode = androidx.compose.ui.graphics.vector.PathNode.VerticalTo
