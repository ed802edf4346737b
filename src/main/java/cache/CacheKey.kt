package cache

import java.security.MessageDigest

/** A key of the disk cache: adds its bytes to a digest. */
interface CacheKey {
    fun updateDigest(digest: MessageDigest)
}
