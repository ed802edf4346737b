package i7

/** The app's own class (shrunk name): AES-GCM-SIV parameters: the key size in bytes and the variant. */
class q_2(@JvmField val keySizeBytes: Int, @JvmField val variant: j_2)
