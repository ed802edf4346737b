/*
 * Gives the coroutines Job type the name TaskJob within this package.
 */
package app.tasks

typealias TaskJob = kotlinx.coroutines.Job
