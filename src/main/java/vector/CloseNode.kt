package vector

import androidx.compose.ui.graphics.vector.PathNode

/** The close command of vector path data. */
object CloseNode {
    @JvmField
    val INSTANCE: PathNode = PathNode.Close
}
