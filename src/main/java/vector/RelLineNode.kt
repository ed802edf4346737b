package vector

/** A path command of vector path data. */
typealias RelLineNode = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
