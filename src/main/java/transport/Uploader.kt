package transport

/** Sends the stored reports of a target. No report server is reachable here, so nothing is sent. */
class Uploader {
    fun upload(target: TransportTarget, attemptNumber: Int) {
    }
}
