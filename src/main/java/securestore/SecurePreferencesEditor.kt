/*
 * Every put, remove and clear call goes through put. put writes the encrypted key into the wrapped
 * editor, with the encrypted value, or as a removal when the value is null, and records the plain
 * key. commit and apply first write the wrapped editor. They then hand the recorded plain keys to
 * prefs.notifyChanged, in the order the changes were made and with duplicates kept.
 */
package securestore

import android.content.SharedPreferences

/** Editor of SecurePreferences: encrypts each key and value before writing it to the plain file. */
class SecurePreferencesEditor internal constructor(
    private val prefs: SecurePreferences,
    private val editor: SharedPreferences.Editor
) : SharedPreferences.Editor {

    /**
     * These are the plain, not encrypted, keys changed since the last commit or apply, in call
     * order; a key set twice appears twice.
     */
    private val changedKeys = ArrayList<String>()

    private fun put(key: String?, value: Any?): SecurePreferencesEditor {
        // A null key throws IllegalArgumentException before anything is written to the wrapped
        // editor.
        requireNotNull(key) { "Keys cannot be null" }
        // A null value removes the encrypted key, which is how remove(key) works.
        if (value == null) {
            editor.remove(prefs.encryptKey(key))
        } else {
            editor.putString(prefs.encryptKey(key), prefs.encryptValue(value))
        }
        changedKeys.add(key)
        return this
    }

    override fun putString(key: String?, value: String?): SecurePreferencesEditor = put(key, value)

    override fun putStringSet(key: String?, values: MutableSet<String>?): SecurePreferencesEditor = put(key, values)

    override fun putInt(key: String?, value: Int): SecurePreferencesEditor = put(key, value)

    override fun putLong(key: String?, value: Long): SecurePreferencesEditor = put(key, value)

    override fun putFloat(key: String?, value: Float): SecurePreferencesEditor = put(key, value)

    override fun putBoolean(key: String?, value: Boolean): SecurePreferencesEditor = put(key, value)

    override fun remove(key: String?): SecurePreferencesEditor = put(key, null)

    /** Removes every entry except the wrapped data key. */
    override fun clear(): SecurePreferencesEditor {
        for (key in prefs.all.keys) {
            remove(key)
        }
        return this
    }

    override fun commit(): Boolean {
        // Listeners are notified after the write whether it succeeded or not; the result is only
        // returned.
        val result = editor.commit()
        notifyChanged()
        return result
    }

    override fun apply() {
        editor.apply()
        notifyChanged()
    }

    private fun notifyChanged() {
        // The keys are copied before clearing so the list handed on stays full and the next batch
        // starts empty.
        val keys = changedKeys.toList()
        changedKeys.clear()
        prefs.notifyChanged(keys)
    }
}
