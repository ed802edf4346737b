package config

/** The backends a development build can talk to: [firstHost] serves the API, [secondHost] the identity service. */
enum class BuildType(val label: String, val firstHost: String, val secondHost: String) {
    Dev("Dev", "dev.example.com/", "identity.dev.example.com/"),
    Prod("Prod", "api.example.com/", "identity.example.com/"),
    RC("RC", "rc.example.com/", "identity.rc.example.com/"),
    Local("Local", "127.0.0.1:8443/", "127.0.0.1:8443/")
}
