package callbacks

/**
 * A dialog button's action, chosen by [kind]: 1 picks the product on the quantity step
 * (app.dispatch3.OrderProductDetailsFragment) after the picker confirms a quantity that differs
 * from the ordered one; 6 opens the dialer with the customer's number on the add-product screen,
 * whose prompt says the picker must call the customer first.
 */
class BottomSheetCallback(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as app.dispatch3.OrderProductDetailsFragment).detailsActivity?.pickProduct()
            6 -> (target as eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity).run {
                startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + currentOrder.phone)))
            }
            else -> {}
        }
    }
}
