package app.remote

/** Sends the picker's location to the server, under the name the use-case wrappers use. */
typealias LocationRepository = SendLocationCall
