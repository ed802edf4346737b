package resource

/** Options for encoding a resource to a file. */
class EncodeOptions
