package http

/** Builds the analytics client's configuration: its settings and the factory of its tasks. */
class ConfigurationBuilder {
    @JvmField
    var settings: Map<String, Any?> = DEFAULT_SETTINGS

    @JvmField
    var taskFactory: Any? = null

    companion object {
        @JvmField
        val DEFAULT_SETTINGS: Map<String, Any?> = emptyMap()
    }
}
