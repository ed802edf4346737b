package app.atstore

import app.model.resource.Resource

/** Receives the result of a at-store request, on the main thread. */
typealias AtStoreResultHandler = (Resource<*>) -> Any?
