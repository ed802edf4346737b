package app.picking

import app.model.resource.Resource

/** Receives the result of a start-picking request, on the main thread. */
typealias StartPickingHandler = (Resource<*>) -> Any?
