package decode

/** How images are decoded (bitmap config). */
typealias ImageDecodeFormat = com.bumptech.glide.load.DecodeFormat
