/*
 * Lets this package refer to the coroutines library's Job as CoroutineJob.
 */
package qc

typealias CoroutineJob = kotlinx.coroutines.Job
