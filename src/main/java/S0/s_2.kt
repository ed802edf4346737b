package S0

/** Semantics property setters (moved here by the shrinker). */
object s_2 {
    /** The key of the test tag property. */
    const val TEST_TAG = "TestTag"

    /** Sets the test tag of [receiver] to [tag]. */
    @JvmStatic
    fun f(receiver: u_2, tag: String) {
        (receiver as j_2).e(TEST_TAG, tag)
    }
}
