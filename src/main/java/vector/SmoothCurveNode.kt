package vector

/** A path command of vector path data. */
typealias SmoothCurveNode = androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
