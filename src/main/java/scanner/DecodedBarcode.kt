package scanner

import com.google.zxing.BarcodeFormat
import decode.ResultMetadataKey

/** A decoded barcode: its text, format, raw bytes and metadata. */
class DecodedBarcode(
    @JvmField val text: String,
    @JvmField val format: BarcodeFormat,
    @JvmField val rawBytes: ByteArray?,
    @JvmField val metadata: Map<ResultMetadataKey, Any>?
)
