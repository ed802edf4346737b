package media

/** The format of a media track, e.g. a caption service: its mime type, language and channel. */
class MediaFormat(builder: FormatBuilder) {
    @JvmField
    val sampleMimeType: String? = builder.sampleMimeType

    @JvmField
    val language: String? = builder.language

    @JvmField
    val accessibilityChannel: Int = builder.accessibilityChannel

    @JvmField
    val initializationData: List<ByteArray> = builder.initializationData ?: emptyList()
}
