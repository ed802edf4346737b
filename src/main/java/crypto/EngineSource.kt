package crypto

/** Supplies ciphers by algorithm name. */
interface EngineSource {
    fun createCipher(algorithm: String): Any?
}
