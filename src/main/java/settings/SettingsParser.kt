package settings

import org.json.JSONObject
import provider.OrderItemTypeCompanion

/** Reads crash-report settings from their JSON form. */
interface SettingsParser {
    fun parseSettings(application: OrderItemTypeCompanion, tags: JSONObject): Settings
}
