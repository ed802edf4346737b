package vector

/** A path command of vector path data. */
typealias SmoothQuadNode = androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
