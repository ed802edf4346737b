package common

/** The assisted view-model factories by view-model class: no view model here is built with assisted injection. */
object AssistedFactories {
    @JvmField
    val MAP: Map<Class<*>, Any> = emptyMap()
}
