package app.chat

/** Row types of the on-demand bundle list; [viewType] is what OrderBundle.getOnDemandItemType returns. */
enum class OrderItemType2(val viewType: Int) {
    ActiveProduct(0),
    NoActiveProduct(1);

    companion object {
        @JvmField
        val typesByViewType: Map<Int, OrderItemType2> = entries.associateBy { it.viewType }
    }
}
