package app.handler

typealias RequestHandler = mapping.Mapper
