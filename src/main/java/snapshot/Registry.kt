package snapshot

/** The registered apply observers; [lock] guards [observers], which is replaced, never changed in place. */
object Registry {
    @JvmField
    val lock = Any()

    @JvmField
    var observers: List<Any?> = emptyList()
}
