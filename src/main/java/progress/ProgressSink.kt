package progress

/** Receives a progress flow's values; the flow's completion action only checks the type. */
interface ProgressSink
