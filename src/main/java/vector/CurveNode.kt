package vector

/** A path command of vector path data. */
typealias CurveNode = androidx.compose.ui.graphics.vector.PathNode.CurveTo
