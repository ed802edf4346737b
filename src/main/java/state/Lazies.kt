package state

/** Lazy values made from a function, computed on first read (single-threaded use). */
object Lazies {
    @JvmStatic
    fun <T> create(initializer: () -> T): kotlin.Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
