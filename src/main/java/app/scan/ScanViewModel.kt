package app.scan

/** State of the add-product scan screen (see ScanTimerViewModel); its scans take DispatchRunnable's default kind. */
class ScanViewModel : ScanTimerViewModel<BarcodeScanFragment>(29) {
    /** Whether a scan is in progress. */
    var isScanning = false

    /** Whether the timer was running when the screen paused, so it restarts on resume. */
    var resumeTimer = false

    /** The name the scan result handler reads [resumeTimer] by. */
    val timerEnabled: Boolean get() = resumeTimer

    /** The latest scan result, or null before the first. */
    val state = kotlinx.coroutines.flow.MutableStateFlow<ScanResult?>(null)
}
