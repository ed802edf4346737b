package app.metadata

/** Metadata decoded from a tag: its frames. */
class TagMetadata(@JvmField val entries: List<Any?>)
