package bindings

import android.view.View

/**
 * One binding class shared by many layouts (the shrinker merged them): the root and up to six
 * child views (or other values) in the order each caller passes them; [kind] says which layout
 * it holds. Callers read the slots under their own names (and inflate their own layout) through
 * extensions in their own packages.
 */
class OrderProductDetailsBinding(
    val root: View,
    val firstView: Any?,
    val secondView: Any?,
    val thirdView: Any?,
    val fourthView: Any?,
    val fifthView: Any?,
    val sixthView: Any?,
    val kind: Int
) {
    constructor(
        root: View,
        firstView: Any?,
        secondView: Any?,
        thirdView: Any?,
        fourthView: Any?,
        fifthView: Any?,
        kind: Int
    ) : this(root, firstView, secondView, thirdView, fourthView, fifthView, null, kind)

    companion object
}
