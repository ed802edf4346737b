package scanner

/** The camera frame a barcode was found in: its bytes, image format and rotation in degrees. */
class ScanFrame(@JvmField val rawFrame: RawFrame, @JvmField val imageFormat: Int, @JvmField val rotation: Int)
