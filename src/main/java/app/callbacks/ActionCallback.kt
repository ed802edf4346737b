package app.callbacks

/** An action with no argument: the same type as functional.ActionCallback. */
typealias ActionCallback = functional.ActionCallback
