package handwriting

/** The element that can start handwriting: whether it has focus, and what to do once a stylus moved past the slop. */
interface HandwritingNode {
    val focused: Boolean

    /** Returns true when handwriting started, so the pointer's changes are consumed. */
    fun onHandwritingSlopExceeded(): Boolean
}
