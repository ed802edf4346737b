package vector

/** A path command of vector path data. */
typealias RelCurveNode = androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
