/*
 * Implements SharedPreferences over an ordinary preferences file in which every entry except the
 * wrapped data key has a sealed Base64 name and value. create() fetches the master key through
 * MasterKeyStore.getKey, then unwraps or first generates the data key. Getters seal the requested
 * name to find its entry, then open it and decode the value by a one-letter type prefix. edit()
 * hands this object and the file's editor to SecurePreferencesEditor; encryptKey, encryptValue and
 * notifyChanged are internal for use within the module.
 */
package securestore

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray

/**
 * SharedPreferences whose keys and values are encrypted with AES-GCM in a plain preferences file.
 * The data key is random, kept in the same file wrapped by the master key. Values get a random IV;
 * keys get an IV derived from their name (HMAC), so a name always maps to the same stored key.
 */
class SecurePreferences private constructor(
    private val store: SharedPreferences,
    private val dataKey: SecretKey
) : SharedPreferences {

    /**
     * Change listeners in registration order; registering the same listener twice keeps one entry.
     */
    private val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Same name, same output: read and contains find an entry by sealing its name again, without
     * decrypting every stored name.
     */
    internal fun encryptKey(name: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(dataKey.encoded, "HmacSHA256"))
        // HMAC-SHA256 yields 32 bytes; copyOf keeps the first 12 as the nonce.
        val iv = mac.doFinal(name.toByteArray(Charsets.UTF_8)).copyOf(IV_SIZE)
        return seal(dataKey, iv, name.toByteArray(Charsets.UTF_8))
    }

    private fun decryptKey(stored: String): String = String(open(dataKey, stored), Charsets.UTF_8)

    internal fun encryptValue(value: Any): String {
        // The prefix lets decryptValue rebuild the type, e.g. Int 42 becomes "i42" and setOf("a")
        // becomes S["a"]; any other type throws before sealing.
        val encoded = when (value) {
            is String -> "s" + value
            is Int -> "i$value"
            is Long -> "l$value"
            is Float -> "f$value"
            is Boolean -> "b$value"
            is Set<*> -> "S" + JSONArray(value.toList()).toString()
            else -> throw IllegalArgumentException("Unsupported value type: " + value.javaClass)
        }
        // A fresh random IV per write, so equal values stored twice differ.
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        return seal(dataKey, iv, encoded.toByteArray(Charsets.UTF_8))
    }

    private fun decryptValue(stored: String): Any {
        val encoded = String(open(dataKey, stored), Charsets.UTF_8)
        val body = encoded.substring(1)
        return when (encoded[0]) {
            's' -> body
            'i' -> body.toInt()
            'l' -> body.toLong()
            'f' -> body.toFloat()
            'b' -> body.toBoolean()
            'S' -> JSONArray(body).let { array -> (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) } }
            else -> throw IllegalStateException("Unknown value type: " + encoded[0])
        }
    }

    /**
     * A null key or absent entry yields null, which each getter turns into its default.
     */
    private fun read(key: String?): Any? {
        if (key == null) return null
        val stored = store.getString(encryptKey(key), null) ?: return null
        return decryptValue(stored)
    }

    override fun getAll(): MutableMap<String, *> {
        val all = HashMap<String, Any?>()
        for ((storedKey, storedValue) in store.all) {
            // Skips the wrapped data key, whose name is not sealed, and non-String entries, as
            // encryptValue only produces Strings.
            if (storedKey == KEYSET_ENTRY || storedValue !is String) continue
            all[decryptKey(storedKey)] = decryptValue(storedValue)
        }
        return all
    }

    /**
     * A value stored as another type makes the cast throw rather than return defValue.
     */
    override fun getString(key: String?, defValue: String?): String? = read(key) as String? ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        read(key) as MutableSet<String>? ?: defValues

    override fun getInt(key: String?, defValue: Int): Int = read(key) as Int? ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key) as Long? ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key) as Float? ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key) as Boolean? ?: defValue

    /**
     * Checks the sealed name's presence without decrypting anything.
     */
    override fun contains(key: String?): Boolean = key != null && store.contains(encryptKey(key))

    override fun edit(): SecurePreferencesEditor = SecurePreferencesEditor(this, store.edit())

    internal fun notifyChanged(keys: Collection<String>) {
        for (key in keys) {
            // Iterates a copy, so a listener may unregister itself during its callback; each key
            // reaches every listener before the next key.
            for (listener in listeners.toList()) {
                listener.onSharedPreferenceChanged(this, key)
            }
        }
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    companion object {
        /**
         * GCM nonce length in bytes and authentication tag length in bits.
         */
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128
        /** The entry holding the data key, wrapped by the master key. */
        private const val KEYSET_ENTRY = "__securestore_data_key__"
        private val random = SecureRandom()

        /**
         * Opens (or creates) the preferences file [fileName], protected by the master key stored
         * under [masterKeyAlias] (see MasterKeyStore).
         */
        @JvmStatic
        fun create(context: Context, fileName: String, masterKeyAlias: String): SecurePreferences {
            val store = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            val masterKey = MasterKeyStore.getKey(context, masterKeyAlias)
            val wrapped = store.getString(KEYSET_ENTRY, null)
            // Later opens unwrap the saved data key; under a different master key the GCM tag
            // check fails and create throws.
            val dataKey = if (wrapped != null) {
                SecretKeySpec(open(masterKey, wrapped), "AES")
            } else {
                val generator = KeyGenerator.getInstance("AES")
                generator.init(256)
                val key = generator.generateKey()
                val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
                // commit writes synchronously, so the wrapped key is stored before any value is
                // sealed with it.
                store.edit().putString(KEYSET_ENTRY, seal(masterKey, iv, key.encoded)).commit()
                key
            }
            return SecurePreferences(store, dataKey)
        }

        /** AES-GCM encrypts [plain] with [iv]; the result is Base64 of IV followed by ciphertext. */
        private fun seal(key: SecretKey, iv: ByteArray, plain: ByteArray): String {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
            val sealed = cipher.doFinal(plain)
            // IV first, then ciphertext with its 16-byte tag: 5 input bytes give 12 + 5 + 16 = 33
            // bytes, 44 Base64 characters.
            val out = ByteBuffer.allocate(iv.size + sealed.size).put(iv).put(sealed).array()
            return Base64.encodeToString(out, Base64.NO_WRAP)
        }

        private fun open(key: SecretKey, stored: String): ByteArray {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The first IV_SIZE bytes are the nonce; the remainder is ciphertext plus tag.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            return cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
        }
    }
}
