package factory

import app.media.codec.QueryProgram

/** Writes itself into a query program, and reads its value back. */
interface Codec {
    fun write(program: QueryProgram)

    fun read(): Any
}
