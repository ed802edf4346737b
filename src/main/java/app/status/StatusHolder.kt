package app.status

import java.util.concurrent.atomic.AtomicReference

/** Holds the latest status seen, for reading from any thread. */
class StatusHolder {
    val statusRef = AtomicReference<Status?>(null)
}
