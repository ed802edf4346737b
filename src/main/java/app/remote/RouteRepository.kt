package app.remote

/** The at-destination requests of a delivery route, under the name the use-case wrappers use. */
typealias RouteRepository = DestinationRequests
