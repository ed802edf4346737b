package app.calls

import app.model.resource.Resource

/** Receives the result of telling the server that a call to the customer was made. */
typealias CallMadeCallback = (Resource<*>) -> Unit
