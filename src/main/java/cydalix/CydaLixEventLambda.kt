package cydalix

import app.model.resource.Resource

/** Receives the result of a bag count request, on the main thread. */
typealias CydaLixEventLambda = (Resource<*>) -> Any?
