package amplitude

import http.ConfigurationBuilder

/** The analytics client's configuration, as built. */
class ClientConfiguration(builder: ConfigurationBuilder) {
    @JvmField
    val settings: Map<String, Any?> = builder.settings

    @JvmField
    val taskFactory: Any? = builder.taskFactory
}
