package eu.garlatra.picker

import backend.BackendStandIn
import session.ExpiryDateUtils

/** Starts the backend stand-in and points the app's host holders at it; the app trusts its key. */
object TestBackend {
    fun start(): BackendStandIn {
        val backend = BackendStandIn.start(0)
        backend.installTrustStore()
        ExpiryDateUtils.setHosts(backend.host(), backend.host())
        return backend
    }
}
