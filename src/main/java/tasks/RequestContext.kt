package tasks

/** A finished task as its callbacks see it. */
interface RequestContext {
    /** The task's result; its failure is thrown as is when it is an [exceptionType]. */
    fun <X : Throwable> get(exceptionType: Class<X>): Any?
}
