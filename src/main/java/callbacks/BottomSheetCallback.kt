package callbacks

/**
 * A dialog button's action, chosen by [kind]: 1 picks the product on the quantity step
 * (app.dispatch3.OrderProductDetailsFragment) after the picker confirms a quantity that differs
 * from the ordered one.
 */
class BottomSheetCallback(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as app.dispatch3.OrderProductDetailsFragment).detailsActivity?.pickProduct()
            else -> {}
        }
    }
}
