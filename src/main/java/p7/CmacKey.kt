package p7

import java.security.GeneralSecurityException

/** An AES-CMAC key; a prefixed variant needs an id, and one without a prefix must have none. */
class CmacKey(
    override val parameters: CmacParameters,
    @JvmField val keyBytes: e5.j_2,
    override val idRequirement: Int?
) : h7.b_2() {
    init {
        if (keyBytes.size() != parameters.keySizeBytes) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (parameters.variant.hasIdRequirement != (idRequirement != null)) {
            throw GeneralSecurityException("Id requirement does not match the variant")
        }
    }
}
