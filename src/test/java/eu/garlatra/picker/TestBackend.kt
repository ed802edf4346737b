package eu.garlatra.picker

import backend.BackendStandIn
import org.junit.After
import org.junit.Before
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

/** A test against the backend stand-in: it starts before each test, with the app pointed at it, and stops after. */
abstract class BackendTest {
    lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = TestBackend.start()
    }

    @After
    fun stopBackend() = backend.stop()
}
