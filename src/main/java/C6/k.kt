package C6

/**
 * A Play services call being built (moved here by the shrinker): d is what the call sends, c the
 * method key (2426: check the location settings). b() starts one, a() finishes it.
 */
class k {
    @JvmField
    var d: Any? = null

    @JvmField
    var c: Int = 0

    fun a(): k = this

    companion object {
        @JvmStatic
        fun b(): k = k()
    }
}
