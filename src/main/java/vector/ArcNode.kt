package vector

/** A path command of vector path data. */
typealias ArcNode = androidx.compose.ui.graphics.vector.PathNode.ArcTo
