package predraw

import splash.DismissCondition

/**
 * Merged splash dismiss condition, switched on kind. Kind 20 (the start screen): the splash is
 * not kept, it goes with the first frame.
 */
class PreDrawCallback(private val kind: Int) : DismissCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
