package io.sentry

/** A scope observer (shrunk name): told of the changes of a scope, e.g. to keep them on disk. */
interface J_2
