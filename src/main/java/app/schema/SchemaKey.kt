package app.schema

/** The key of a value cached for a descriptor. */
interface SchemaKey
