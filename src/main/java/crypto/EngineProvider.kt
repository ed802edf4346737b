package crypto

import java.security.Provider

/** Makes a crypto engine (e.g. a Cipher) for an algorithm, from [provider] or the default. */
fun interface EngineProvider {
    fun create(algorithm: String, provider: Provider?): Any?
}
