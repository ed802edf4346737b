package appconfig

/** Configuration values read from resources by ShopperApplication before anything else starts. */
object AppConfig {
    @JvmStatic
    var primaryValue: String? = null

    @JvmStatic
    var secondaryValue: String? = null
}
