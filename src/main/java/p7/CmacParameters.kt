package p7

/** AES-CMAC parameters: key and tag sizes in bytes, and the variant. */
class CmacParameters(@JvmField val keySizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: d_2)
