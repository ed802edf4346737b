package securestore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The master key that protects the secure preferences. It lives in the Android keystore under the
 * alias of its spec; where there is no Android keystore (a plain JVM), the key is kept instead in
 * the app's private preferences file [FALLBACK_FILE].
 */
object MasterKeyStore {
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val FALLBACK_FILE = "securestore_master_keys"

    /** Creates the key described by [spec] unless it exists, and returns its alias. */
    @JvmStatic
    fun getOrCreate(spec: KeyGenParameterSpec): String {
        val alias = spec.keystoreAlias
        val keyStore = androidKeyStore() ?: return alias
        if (!keyStore.containsAlias(alias)) {
            val generator = KeyGenerator.getInstance("AES", ANDROID_KEYSTORE)
            generator.init(spec)
            generator.generateKey()
        }
        return alias
    }

    /** The key stored under [alias]: from the Android keystore, or else from the fallback file. */
    @JvmStatic
    fun getKey(context: Context, alias: String): SecretKey {
        val keyStore = androidKeyStore()
        if (keyStore != null) {
            return keyStore.getKey(alias, null) as SecretKey
        }
        val prefs = context.getSharedPreferences(FALLBACK_FILE, Context.MODE_PRIVATE)
        val stored = prefs.getString(alias, null)
        if (stored != null) {
            return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        }
        val generator = KeyGenerator.getInstance("AES")
        generator.init(256)
        val key = generator.generateKey()
        prefs.edit().putString(alias, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        return key
    }

    private fun androidKeyStore(): KeyStore? = try {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    } catch (e: KeyStoreException) {
        // No Android keystore on this platform
        null
    }
}
