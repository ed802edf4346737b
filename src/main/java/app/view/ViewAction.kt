package app.view

/** The chat screen's camera button: takes a photo into a file shared through the file provider. */
interface ViewAction {
    fun launchCameraCapture()
}
