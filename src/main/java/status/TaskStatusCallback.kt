package status

import tasks.TaskSource

/** Completes [source] when the remote call reports its status: success with null, failure with an exception. */
class TaskStatusCallback(private val source: TaskSource) {
    fun onResult(statusCode: Int) {
        if (statusCode == 0) {
            source.setResult(null)
        } else {
            source.setException(IllegalStateException("Remote call failed with status $statusCode"))
        }
    }
}
