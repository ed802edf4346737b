/*
 * Loads schedules from the ScheduleRepository held in target.target. It then switches to the main
 * dispatcher and passes callback and that result to ScannedCountAction.
 */
package app.remote2

import app.callbacks.DispatchLambda
import app.location.ObjectWrapper
import app.remote.ScheduleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deviceStateContinuation(
    target: ObjectWrapper,
    callback: DispatchLambda
) {
    val repository = target.target as ScheduleRepository
    val result = repository.getSchedules()
    withContext(Dispatchers.Main) { ScannedCountAction(callback, result) }
}
