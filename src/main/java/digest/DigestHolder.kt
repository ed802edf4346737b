package digest

import java.security.MessageDigest

/** A reusable message digest, lent out by a pool. */
class DigestHolder(@JvmField val messageDigest: MessageDigest)
