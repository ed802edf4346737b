package io.sentry

/**
 * The app's object pool (moved here by the shrinker): z() lends an instance, made by [factory]
 * when none is free; S() takes one back, keeping at most [maxSize].
 */
class y0_2(private val maxSize: Int, private val factory: () -> Any?) {
    private val free = ArrayDeque<Any?>()

    /**
     * The other roles of this merged class, by [kind]: 13 builds AES-CMAC parameters (key size by
     * [Y], tag size in [d], variant in [e], built by [C]); 12 builds an AES-CMAC key (parameters
     * in [c], key bytes in [d], id in [e], built by [B]); 0 is a scope's new propagation context
     * (trace id in [c], span id in [d]).
     */
    @JvmField
    var kind = -1

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    private var keySizeBytes: Int? = null

    /** A builder of [kind] (12 or 13); the flag only picks this constructor. */
    constructor(kind: Int, marker: Boolean) : this(0, { null }) {
        this.kind = kind
    }

    /** A new propagation context (kind 0) with random trace and span ids. */
    constructor(kind: Int) : this(0, { null }) {
        this.kind = kind
        c = java.util.UUID.randomUUID().toString().replace("-", "")
        d = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16)
    }

    /** Sets the AES-CMAC key size: 16 or 32 bytes. */
    fun Y(size: Int) {
        if (size != 16 && size != 32) {
            throw java.security.InvalidAlgorithmParameterException(
                "Invalid key size $size; only 128-bit and 256-bit are supported"
            )
        }
        keySizeBytes = size
    }

    /** Builds the AES-CMAC parameters. */
    fun C(): p7.CmacParameters {
        val keySize = keySizeBytes ?: throw java.security.GeneralSecurityException("key size not set")
        val tagSize = d as Int? ?: throw java.security.GeneralSecurityException("tag size not set")
        val variant = e as p7.d_2? ?: throw java.security.GeneralSecurityException("variant not set")
        return p7.CmacParameters(keySize, tagSize, variant)
    }

    /** Builds the AES-CMAC key. */
    fun B(): h7.b_2 {
        val parameters = c as p7.CmacParameters?
        val keyBytes = d as e5.j_2?
        if (parameters == null || keyBytes == null) {
            throw java.security.GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        return p7.CmacKey(parameters, keyBytes, e as Int?)
    }

    @Synchronized
    fun z(): Any? = if (free.isEmpty()) factory() else free.removeLast()

    @Synchronized
    fun S(instance: Any?) {
        if (free.size < maxSize) {
            free.addLast(instance)
        }
    }
}
