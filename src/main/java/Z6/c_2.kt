package Z6

/** A provider (moved here by the shrinker): a() and k() build the object it provides. */
interface c_2 {
    fun a(): Any

    fun k(): Any
}
