package managers

/** The app-wide manager; ShopperApplication creates the single instance at start-up. */
class AppManager {
    companion object {
        /** Guards creation of [instance]. */
        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: AppManager? = null
    }
}
