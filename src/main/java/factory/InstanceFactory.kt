package factory

/** Makes new instances of one type (for a deserializer). */
interface InstanceFactory {
    fun createEnumSet(): Any
}
