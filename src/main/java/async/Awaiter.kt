package async

/** The continuation a suspending call resumes with its result. */
typealias Awaiter = kotlin.coroutines.Continuation<Any?>
