package app.remote2

/** Parameters of the category tree fetch: the store's id. */
data class CategoryTreeParams(val id: Int) {
    override fun toString(): String = "Params(id=$id)"
}
