package app.remote2

/** Parameters of the app version check. */
data class AppVersionParams(val version: String, val platform: String) {
    override fun toString(): String = "Params(version=$version, platform=$platform)"
}
