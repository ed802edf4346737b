package app.callbacks

import app.model.resource.Resource

/** Receives the result of a repository call. */
typealias ResultCallback = (Resource<*>) -> Unit
