package tasks

/** Completes the task of a remote call. */
typealias TaskCompletion = TaskSource
