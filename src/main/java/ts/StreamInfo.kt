package ts

/** An elementary stream of a transport stream: its type, language and descriptor bytes. */
class StreamInfo(@JvmField val streamType: Int, @JvmField val language: String?, @JvmField val descriptorBytes: Any)
