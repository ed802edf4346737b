package bindings

import android.view.View

/**
 * One binding class shared by several small layouts (the shrinker merged them): the root and two
 * child views in the order each caller passes them; [kind] says which layout it holds. Callers
 * read the slots under their own names, and inflate their own layout, through extensions in
 * their own packages.
 */
class ActivityBinding(
    val root: View,
    val firstView: Any?,
    val secondView: Any?,
    val kind: Int
) {
    companion object
}
