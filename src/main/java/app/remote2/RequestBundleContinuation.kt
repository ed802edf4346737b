package app.remote2

/**
 * Argument of a repository call that takes no parameters (e.g. fetching the bundle or the order
 * dates); it carries nothing.
 */
class RequestBundleContinuation
