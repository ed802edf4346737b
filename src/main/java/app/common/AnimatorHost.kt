package app.common

/** A view whose items are selected by position, animating to the selected one. */
interface AnimatorHost {
    fun select(index: Int)
}
