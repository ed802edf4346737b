package callbacks

/** Callback passed in the creation extras that builds an assisted view model from its factory. */
typealias CreationCallback = (Any?) -> Any?
