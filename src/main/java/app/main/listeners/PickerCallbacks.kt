package app.main.listeners

/**
 * Merged callbacks, switched on kind. Kind 30 is the singleton component's application-context
 * module: target is the Application (see t9.a_2).
 */
class PickerCallbacks(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit,
    app.permission.PendingPermissionAction {

    /** The screen or object the action works on. */
    val picker: Any?
        get() = target

    override fun invoke() {
        handleClick()
    }

    /** A permission granted for this action (see PermissionManager) runs the kind's action. */
    override fun proceed() {
        handleClick()
    }

    /** Runs the kind's action. */
    fun handleClick() {
        when (kind) {
            // VoiceActivity: microphone granted, so the call starts (the permission now reads granted).
            18 -> (target as eu.garlatra.picker.view.activities.voiceCall.VoiceActivity).checkRecordPermission()
            // For MainActivity, kind 0 answers the notice that invoices are not submitted
            // automatically: it opens the profile page, which holds that setting.
            0 -> (target as? eu.garlatra.picker.view.activities.main.MainActivity)?.let { activity ->
                activity.binding?.let { activity.drawerItemClickListener.onClick(it.secondButton) }
            }
            // The receipt screens: camera permission granted, so the camera opens.
            13 -> (target as eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity).launchCamera()
            16 -> (target as eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity).openCamera()
            else -> {}
        }
    }
}
