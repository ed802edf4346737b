package S0

/** A semantics modifier holding the test tag [a] (moved here by the shrinker). */
class g_2(@JvmField val a: String)
