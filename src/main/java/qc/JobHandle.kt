/*
 * A second local name for the coroutines library's Job, interchangeable with CoroutineJob.
 */
package qc

typealias JobHandle = kotlinx.coroutines.Job
