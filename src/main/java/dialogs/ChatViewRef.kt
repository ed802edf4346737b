package dialogs

/**
 * A confirm dialog's action, chosen by [kind]: 22 flags the product of the scan-to-pick screen
 * (app.orderdetails2.OrderProductDetailsFragment) once the picker confirms it is missing.
 */
class ChatViewRef(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> (target as app.orderdetails2.OrderProductDetailsFragment).orderProductDetailsActivity?.flagProduct()
            else -> {}
        }
    }
}
