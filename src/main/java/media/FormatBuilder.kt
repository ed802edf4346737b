/*
 * MediaFormat copies these fields; accessibilityChannel defaults to -1, and null initialization
 * data becomes empty.
 */
package media

/** Builds a [MediaFormat]. */
class FormatBuilder {
    @JvmField
    var sampleMimeType: String? = null

    @JvmField
    var language: String? = null

    @JvmField
    var accessibilityChannel: Int = -1

    @JvmField
    var initializationData: List<ByteArray>? = null
}
