package X4

import i7.AeadKey
import java.security.GeneralSecurityException

/**
 * The app's own merged class (shrunk name). Kinds 26, 27 and 28 are key builders: set the
 * parameters [c], the secret key bytes [d] and the id requirement [e], then build an AES-EAX
 * ([c]()), AES-GCM ([d]()) or AES-GCM-SIV ([e]()) key. The key bytes must have the size the
 * parameters name.
 */
class BankingConfirmAction {
    @JvmField
    val kind: Int

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /** A key builder of [kind]; the flag only picks this constructor. */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /** Builds the AES-EAX key. */
    fun c(): h7.b_2 {
        val parameters = c as i7.k? ?: throw missingParts()
        return build(parameters, parameters.keySizeBytes, parameters.variant)
    }

    /** Builds the AES-GCM key. */
    fun d(): h7.b_2 {
        val parameters = c as i7.n_2? ?: throw missingParts()
        return build(parameters, parameters.keySizeBytes, parameters.variant)
    }

    /** Builds the AES-GCM-SIV key. */
    fun e(): h7.b_2 {
        val parameters = c as i7.q_2? ?: throw missingParts()
        return build(parameters, parameters.keySizeBytes, parameters.variant)
    }

    private fun build(parameters: Any, keySizeBytes: Int, variant: i7.j_2): h7.b_2 {
        val keyBytes = d as e5.j_2? ?: throw missingParts()
        if (keyBytes.size() != keySizeBytes) {
            throw GeneralSecurityException("Key size mismatch")
        }
        return AeadKey(parameters, variant, keyBytes, e as Int?)
    }

    private fun missingParts() = GeneralSecurityException("Cannot build without parameters and/or key material")
}
