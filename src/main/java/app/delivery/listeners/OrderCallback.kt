package app.delivery.listeners

import app.model.resource.Resource

/** Receives the result of a order request, on the main thread. */
typealias OrderCallback = (Resource<*>) -> Any?
