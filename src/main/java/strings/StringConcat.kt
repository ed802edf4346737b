package strings

/** Builds per-order preference keys, e.g. order 42 with "order_customer_called_" gives "order_customer_called_42". */
object StringConcat {
    @JvmStatic
    fun concat(id: Long?, prefix: String): String = prefs.PreferenceKeys.keyFor(id, prefix)
}
