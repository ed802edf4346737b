package transport

import java.io.IOException
import tasks.RequestContext

/** Reads the push token out of a finished token request. */
interface TokenRequester {
    @Throws(IOException::class)
    fun requestToken(context: RequestContext): Any
}
