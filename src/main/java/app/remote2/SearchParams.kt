/*
 * Holds a search value and page number; toString labels it Params.
 */
package app.remote2

data class SearchParams(val value: String?, val page: Int) {
    override fun toString(): String = "Params(value=$value, page=$page)"
}
