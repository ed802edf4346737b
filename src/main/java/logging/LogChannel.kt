package logging

/** One level of a log. */
typealias LogChannel = analytics.LogChannel
