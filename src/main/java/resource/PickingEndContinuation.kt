package resource

import java.io.File

/** Writes a loaded resource to a file. */
interface PickingEndContinuation {
    fun encode(resource: Any, file: File, options: EncodeOptions): Boolean

    /** How the resource is written: 1 writes the source data as it is. */
    fun encodeStrategy(options: EncodeOptions): Int
}
