package app.refs

/** The bundle list's click handler: the MultiHandler that BundleFragment sets as its adapter's listener. */
typealias ChatViewRef = app.core.MultiHandler
