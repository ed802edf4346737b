package vector

/** A path command of vector path data. */
typealias LineNode = androidx.compose.ui.graphics.vector.PathNode.LineTo
