package decoding

/** The library's result of decoding a symbol's bits: raw bytes, text and byte segments. */
typealias DecodeResult = com.google.zxing.common.DecoderResult
