package measurement

import android.util.Log
import java.io.IOException

/** Handles the responses of analytics uploads: a failure is logged; nothing is retried here. */
class UploadController {
    fun handleResponse(name: String, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        if (error != null || status !in 200..299) {
            Log.w("FA", "Upload of $name failed, status $status", error)
        }
    }
}
