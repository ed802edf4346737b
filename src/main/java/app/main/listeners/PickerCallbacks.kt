package app.main.listeners

/**
 * Merged callbacks, switched on kind. Kind 30 is the singleton component's application-context
 * module: target is the Application (see t9.a_2).
 */
class PickerCallbacks(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit,
    app.permission.PendingPermissionAction, app.adapter.ItemBinder {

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

    // Kind 8 is the barcode-scan screen's card carousel (target is the DunnesBarcodeScanActivity).

    override fun createBinding(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup): app.ui.layouts.ItemViewBinding =
        app.ui.layouts.ItemViewBinding.inflate(inflater, parent)

    /**
     * Shows the card's barcode and number, wires its confirm (0), problem (1) and reset (2)
     * buttons, and shows its current status.
     */
    override fun bindBarcodeItem(binding: app.binding.ViewBindingSource, item: app.listing.ListItem, position: Int) {
        val activity = target as eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
        val itemBinding = binding as app.ui.layouts.ItemViewBinding
        val card = app.json.JsonParser().fromJson(eu.garlatra.domain.models.BarcodeCard::class.java, item.extras["tag_item"] as String)
        itemBinding.firstButton.post(ui.consumerinfo.BarcodeRenderTask(card, itemBinding, 0))
        itemBinding.titleView.text = app.format.formatBarcode(card.barcode)
        itemBinding.firstButton.setOnClickListener(app.orders.barcode.BarcodeActionClickListener(activity, itemBinding, card, 0))
        itemBinding.secondButton.setOnClickListener(app.orders.barcode.BarcodeActionClickListener(activity, itemBinding, card, 1))
        itemBinding.thirdButton.setOnClickListener(app.orders.barcode.BarcodeActionClickListener(activity, itemBinding, card, 2))
        activity.bindCardStatus(
            itemBinding.layoutItemDunnesBarcodeBottomConfirm, itemBinding.layoutItemDunnesBarcodeBottomAfterAction,
            itemBinding.labelItemDunnesBarcodeAfterAction, card, card.status
        )
    }

    override fun onPositionChanged(position: Int, item: app.listing.ListItem) {}

    override fun onItemRemoved(position: Int, item: app.listing.ListItem) {}
}
