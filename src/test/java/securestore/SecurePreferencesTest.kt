/*
 * Opens encrypted preferences named secure_test over a master key built from a GCM key spec. It
 * checks that all six value types survive a reopen. It checks that the same file, read as plain
 * preferences, shows neither the key names nor the secret value. It checks that remove and clear
 * take effect, also for a later instance.
 */
package securestore

import android.app.Application
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurePreferencesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun open(): SecurePreferences {
        // Purpose 3 combines encrypt (1) and decrypt (2). The key is 256 bits and uses GCM with no
        // padding.
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        // Each call opens a new instance over the same file and key alias, which is how the tests
        // read back what an earlier instance wrote.
        return SecurePreferences.create(context, "secure_test", MasterKeyStore.getOrCreate(spec))
    }

    @Test
    fun valuesSurviveReopeningAndAreNotStoredInPlainText() {
        open().edit()
            .putString("token", "secret-token")
            .putInt("count", 3)
            .putLong("time", 42L)
            .putFloat("ratio", 0.5f)
            .putBoolean("flag", true)
            .putStringSet("ids", mutableSetOf("a", "b"))
            .commit()

        val prefs = open()
        assertEquals("secret-token", prefs.getString("token", null))
        assertEquals(3, prefs.getInt("count", 0))
        assertEquals(42L, prefs.getLong("time", 0L))
        assertEquals(0.5f, prefs.getFloat("ratio", 0f), 0f)
        assertTrue(prefs.getBoolean("flag", false))
        assertEquals(setOf("a", "b"), prefs.getStringSet("ids", null))
        // Six puts must give exactly six entries in the decrypted view.
        assertEquals(6, prefs.all.size)

        // The same file, read without decryption, must hide both the key name and the value's
        // text.
        val raw = context.getSharedPreferences("secure_test", Context.MODE_PRIVATE).all
        assertFalse(raw.containsKey("token"))
        assertFalse(raw.values.any { it.toString().contains("secret-token") })
    }

    @Test
    fun removeAndClearDropValues() {
        val prefs = open()
        prefs.edit().putString("a", "1").putString("b", "2").commit()
        prefs.edit().remove("a").commit()
        assertNull(prefs.getString("a", null))
        assertTrue(prefs.contains("b"))
        prefs.edit().clear().commit()
        assertFalse(prefs.contains("b"))
        // A fresh instance must see the cleared file too, so the default comes back.
        assertEquals("default", open().getString("b", "default"))
    }
}
