package vector

/** A path command of vector path data. */
typealias RelArcNode = androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
