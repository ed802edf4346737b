package vector

/** A path command of vector path data. */
typealias RelSmoothCurveNode = androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
