package app.media.codec

/** A media format's codec string, e.g. "hev1.08.06". */
interface MediaCodec {
    val codec: String
}
