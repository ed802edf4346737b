package app.provider

/** Sends the destination requests for the destination screen: a TaskHolder over DestinationRequests. */
typealias AuthProvider = app.delegate.TaskHolder
