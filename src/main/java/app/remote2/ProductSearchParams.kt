package app.remote2

/** Parameters of the product search: the shop, the query text and whether to refresh. */
data class ProductSearchParams(val shopId: Long, val query: String, val refresh: Boolean) {
    override fun toString(): String = "Params(shopId=$shopId, query=$query, refresh=$refresh)"
}
