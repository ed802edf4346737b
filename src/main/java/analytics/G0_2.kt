package analytics

import android.util.Log
import org.json.JSONObject

/**
 * Merged class of the app, switched on kind. Kind 7 is the user-properties builder of an
 * Amplitude identify call: c holds the operations object ({"$set": {key: value}}), d the keys
 * already set.
 */
class G0_2(val kind: Int) {
    var c: Any? = null
    var d: Any? = null

    /**
     * Sets key to value under "$set". An empty key or a null value is skipped, and so is a key
     * that was already set or any key once "$clearAll" is present.
     */
    fun B(key: String, value: Any?) {
        if (key.isEmpty()) {
            Log.w("Q4.j", "Attempting to perform operation \$set with a null or empty string property, ignoring")
            return
        }
        if (value == null) {
            return
        }
        val operations = c as JSONObject
        @Suppress("UNCHECKED_CAST")
        val keys = d as MutableSet<String?>
        if (operations.has("\$clearAll") || keys.contains(key)) {
            return
        }
        if (!operations.has("\$set")) {
            operations.put("\$set", JSONObject())
        }
        operations.getJSONObject("\$set").put(key, value)
        keys.add(key)
    }
}
