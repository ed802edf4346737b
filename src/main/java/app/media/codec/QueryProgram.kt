package app.media.codec

/** The program a codec writes its query into. */
interface QueryProgram
