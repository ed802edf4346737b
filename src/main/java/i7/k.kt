package i7

/** The app's own class (shrunk name): AES-EAX parameters: key, IV and tag sizes in bytes, and the variant. */
class k(@JvmField val keySizeBytes: Int, @JvmField val ivSizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: j_2)
