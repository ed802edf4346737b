package i7

import java.security.GeneralSecurityException

/** The app's own class (shrunk name): makes XChaCha20-Poly1305 keys, which have 32 key bytes. */
object w_2 {
    @JvmStatic
    fun b(variant: j_2?, keyBytes: e5.j_2, idRequirement: Int?): h7.b_2 {
        if (keyBytes.size() != 32) {
            throw GeneralSecurityException("XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.size())
        }
        return AeadKey(variant, variant!!, keyBytes, idRequirement)
    }
}
