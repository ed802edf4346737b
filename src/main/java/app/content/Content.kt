package app.content

/** A converted body; NonNullFilter keeps the ones that are present. */
interface Content
