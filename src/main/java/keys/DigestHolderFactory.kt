package keys

import digest.DigestHolder
import java.security.MessageDigest

/** Makes SHA-256 digest holders for the cache-key pool. */
class DigestHolderFactory : () -> Any? {
    override fun invoke(): Any? = DigestHolder(MessageDigest.getInstance("SHA-256"))
}
