package sheets

/**
 * Matches pending sheet updates: with [kind] 1 those toward another target than [target],
 * otherwise those toward [target] itself.
 */
class SheetTargetChange(
    private val target: SheetTarget,
    private val kind: Int,
) : (SheetTarget) -> Boolean {
    override fun invoke(update: SheetTarget): Boolean = if (kind == 1) update != target else update == target
}
