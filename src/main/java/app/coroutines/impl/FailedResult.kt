package app.coroutines.impl

/** What BaseContinuation hands to invokeSuspend when it was resumed with an exception. */
class FailedResult(@JvmField val exception: Throwable)
