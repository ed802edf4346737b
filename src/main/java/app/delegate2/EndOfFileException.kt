package app.delegate2

import java.io.IOException

/** The header ended before the parser had read what it needed. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
