package i7

import java.security.GeneralSecurityException

/**
 * An AEAD key: its parameters, secret bytes and id. A variant with a prefix needs an id, and one
 * without a prefix must have none; otherwise making the key fails.
 */
class AeadKey(
    override val parameters: Any?,
    @JvmField val variant: j_2,
    @JvmField val keyBytes: e5.j_2,
    override val idRequirement: Int?
) : h7.b_2() {
    init {
        if (variant.hasIdRequirement && idRequirement == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!variant.hasIdRequirement && idRequirement != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
    }
}
