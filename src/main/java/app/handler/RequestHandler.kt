package app.handler

/** Sends the requests of one repository for a view model and maps their results. */
typealias RequestHandler = mapping.Mapper
