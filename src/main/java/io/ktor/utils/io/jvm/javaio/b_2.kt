package io.ktor.utils.io.jvm.javaio

import app.model.resource.Resource

/** Receives the result of a bundle request, on the main thread. */
typealias b_2 = (Resource<*>) -> Any?
