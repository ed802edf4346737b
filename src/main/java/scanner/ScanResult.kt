package scanner

/** A scan: the decoded barcode and the frame it came from. */
class ScanResult(@JvmField val result: DecodedBarcode, @JvmField val frame: ScanFrame)
