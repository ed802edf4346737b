package app.remote2

/**
 * Parameters of the app version check, in the order RepositoryCallAdapter passes them on: [version] goes out as the
 * deviceID query and [platform] as the appVersion query.
 */
data class AppVersionParams(val version: String, val platform: String) {
    override fun toString(): String = "Params(version=$version, platform=$platform)"
}
