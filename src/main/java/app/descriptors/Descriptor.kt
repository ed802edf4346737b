package app.descriptors

/** Describes a serialized type; cached values are kept per descriptor. */
interface Descriptor
