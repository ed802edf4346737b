package h7

/** The app's own class (shrunk name): the token that allows reading secret key bytes; [a] is the one instance. */
class o_2 private constructor() {
    companion object {
        @JvmField
        val a = o_2()
    }
}
