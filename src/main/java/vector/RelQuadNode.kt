package vector

/** A path command of vector path data. */
typealias RelQuadNode = androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
