package pathio

/** A file system path. */
typealias FilePath = okio.Path
