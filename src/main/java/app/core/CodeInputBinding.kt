package app.core

import kotlinx.coroutines.Job

/**
 * Holds one repository for the coroutine that calls it (ReceiptRequests for saving an uploaded
 * receipt image) and the job last started with it.
 */
open class CodeInputBinding(@JvmField val target: Any?) : () -> Unit {
    @JvmField
    var job: Job? = null

    @JvmField
    var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? = null

    /** CustomCodeInput's field that holds the typed code. */
    lateinit var codeField: android.widget.EditText

    /** CustomCodeInput's binding: the layout root and its code field. */
    constructor(root: android.view.View, codeField: android.widget.EditText) : this(root) {
        this.codeField = codeField
    }

    /**
     * The button action of VoiceActivity's microphone sheet: target is the activity, and the
     * launcher opens the app's system settings, where the denied permission can be granted.
     */
    constructor(
        activity: android.app.Activity,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) : this(activity) {
        this.launcher = launcher
    }

    override fun invoke() {
        val activity = target as android.app.Activity
        launcher?.launch(
            android.content.Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.parse("package:" + activity.packageName)
            )
        )
    }
}
