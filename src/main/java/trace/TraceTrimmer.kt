package trace

/** Shortens a stack trace before it is reported. */
interface TraceTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
