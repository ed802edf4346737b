package C6

/**
 * A Play services call being built (moved here by the shrinker): call holds what the call
 * sends, methodKey which call it is (2401: start activity updates, 2402: stop them).
 */
class SheetHandler {
    @JvmField
    var call: Any? = null

    @JvmField
    var methodKey: Int = 0

    fun build(): SheetHandler = this

    companion object {
        @JvmStatic
        fun builder(): SheetHandler = SheetHandler()
    }
}
