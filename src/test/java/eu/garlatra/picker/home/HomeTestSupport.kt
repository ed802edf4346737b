package eu.garlatra.picker.home

import backend.BackendStandIn

/** How many times the backend served [path] so far. */
fun BackendStandIn.served(path: String): Int = requestLog().count { it.contains(path) }
