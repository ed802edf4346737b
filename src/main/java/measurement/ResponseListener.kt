package measurement

import java.io.IOException

/** Told of the response, or failure, of an upload. */
interface ResponseListener {
    fun onLoadError(name: String, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
