package app.remote2

/** Parameters of the timeline fetch: the bundle's id and, for one order's timeline, its id. */
typealias TimelineParams = OrderBundleParams
