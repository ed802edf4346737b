package app.imageheader

import java.io.IOException

/** Thrown when an image header ends before the bytes asked for. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
