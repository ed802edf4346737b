package app.boxes

/** A box of an MP4 file. */
typealias Box = media.core.Box
