package vector

/** A path command of vector path data. */
typealias RelSmoothQuadNode = androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
