package result

/** Handles the result of an activity started for a result. */
interface ActivityResultCallback : androidx.activity.result.ActivityResultCallback<ActivityResult> {
    fun handleResult(result: Any?)

    override fun onActivityResult(result: ActivityResult) {
        handleResult(result)
    }
}
