package vector

/** A path command of vector path data. */
typealias QuadNode = androidx.compose.ui.graphics.vector.PathNode.QuadTo
