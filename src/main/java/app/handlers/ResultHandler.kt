package app.handlers

import app.model.resource.Resource

/** Receives the result of a request, on the main thread. */
typealias ResultHandler = (Resource<*>) -> Any?
