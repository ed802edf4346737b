/*
 * Shows the receipt step of one order: an amount field, an optional repeat amount, an optional bag
 * choice and a row of receipt photos. On create it reads the order's extras from the intent and
 * restores the saved amounts and bag choice from preference keys built from orderId. saveInputs
 * and saveBagSelection write those values back under the same keys. View-model live data drives
 * five ReceiptStateObserver instances that differ only by their code. Photos are taken through
 * openCamera and kept in receiptsContainer, with four id-keyed view maps that let
 * updateReceiptList add only new receipts and drop a removed one. onDestroy cancels or disposes
 * the view model's three requests before the activity goes away.
 */
package eu.garlatra.picker.view.activities.orders.receipt.standartReceipt

import actions.ActivityCallback
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.fragment.app.Z_2
import animation.AnimationEndListener
import app.backpress.BackPressCallback
import app.base.BaseActivity
import app.ui.layouts.ActivityReceiptBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.picker.R
import extensions.getParcelableArrayListExtraCompat
import format.createPhotoFileName
import format.formatGrouped
import images.ImageLoader
import items.ItemToggleListener
import app.remote2.OrderBundleParams
import app.permission.PermissionManager
import prefs.PreferenceKeys
import app.receipt.listeners.ReceiptClickHandler
import app.receipt.listeners.ReceiptEventForwarder
import app.receipt.listeners.ReceiptImageClickListener
import app.receipt.listeners.ReceiptRadioListener
import app.receipt.listeners.ReceiptResultListener
import app.receipt.listeners.ReceiptStateObserver
import app.receipt.listeners.ReceiptViewModel
import ui.ViewAccessibility
import app.ui.views.RequestFocusRunnable
import java.io.File
import java.io.IOException

@AndroidEntryPoint
class ReceiptActivity : BaseActivity() {
    /**
     * Set to true only in onCreate, when a non-zero repeat amount was restored and the repeat
     * layout is shown.
     */
    var repeatEnabled = false
    var includeBag = false
    var orderDetails: AmplitudeOrderDetails? = null
    var loaded: Boolean = false
    /**
     * Read only by later (non-first) passes of updateReceiptList, which remove this id's views.
     * Nothing in this class resets it.
     */
    var removedReceiptId: Int? = null
    var binding: ActivityReceiptBinding? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var galleryLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the absolute file path of the last temp photo file created by openCamera, not a URI
     * string.
     */
    var imageUri: String? = null
    /**
     * Stays null when the intent lacks the extra, which sends onCreate's button-text choice to its
     * other branches.
     */
    var bracodeScanned: Boolean? = null
    /**
     * Every per-order preference key is built from this id, so it must be read from the intent
     * before any preference read.
     */
    var orderId: Long = 0
    var orderTitle: String? = null
    var lastInput: Double = 0.0
    /**
     * A value of 0.0 means no amount was stored for the order; the missing-key default "0" parses
     * to this.
     */
    var receiptInput: Double = 0.0
    var receiptInputRepeat: Double = 0.0

    // The names the receipt listeners use for these.
    var tag by this::orderDetails
    var pendingReceiptId by this::removedReceiptId
    val captureLauncher: ActivityResultLauncher<Intent>? get() = cameraLauncher
    val currentPhotoPath: String? get() = imageUri
    fun requestCapture() = checkExternalStorage()
    fun launchCamera() = openCamera()
    /**
     * Both ids use -1 for an absent extra, and onCreate tests that sentinel when choosing the
     * confirm button text.
     */
    var orderIdWithoutReceipt: Long = -1L
    var allOrdersScannedId: Long = -1L
    /**
     * Replaced in onCreate by the list passed in the intent, then drawn by updateReceiptList.
     */
    var receiptUrls = ArrayList<ImageReceipts>()
    val viewModel by viewModels<ReceiptViewModel>()
    /**
     * Makes the first updateReceiptList call rebuild the container from scratch, while later calls
     * only apply differences.
     */
    var firstRender = true

    // Views of each shown receipt, keyed by receipt id
    val receiptImageViews = HashMap<Int, ImageView>()
    /**
     * All four maps must change together: addReceiptView writes all four and updateReceiptList
     * removes from all four, and containsKey on receiptImageViews is the test for "already shown".
     */
    val receiptItemViews = HashMap<Int, View>()
    val receiptActionViews = HashMap<Int, ImageView>()
    val receiptOverlayViews = HashMap<Int, View>()

    /**
     * onCreate attaches these to live data: code 0 to receiptsState, 1 to lastInputEvent, 2 to
     * bagRequiredEvent, 3 to submitLoadingEvent and 4 to loadingEvent.
     */
    val inputObserver = ReceiptStateObserver(this, 1)
    val bagRequiredObserver = ReceiptStateObserver(this, 2)
    val submitLoadingObserver = ReceiptStateObserver(this, 3)
    val loadingObserver = ReceiptStateObserver(this, 4)
    val receiptsObserver = ReceiptStateObserver(this, 0)

    // Stores the bag choice of the order: 1 with bag, 2 without
    fun saveBagSelection(bagSelected: Boolean) {
        // Choosing either option clears the bag error first; then "1" or "2" is stored, e.g.
        // choosing no bag stores "2".
        setBagErrorVisible(false)
        if (bagSelected) {
            val key = PreferenceKeys.forOrder(orderId, "pref_order_bag_selected")
            val value = 1.toString()
            b_2.sharedPreferences.edit { putString(key, value) }
        } else {
            val key = PreferenceKeys.forOrder(orderId, "pref_order_bag_selected")
            val value = 2.toString()
            b_2.sharedPreferences.edit { putString(key, value) }
        }
    }

    /**
     * With a bag chosen, the hint fades to alpha 0 at offset 0 over 100 ms. Otherwise it is made
     * visible at alpha 0 and animated in, 10 px down.
     */
    fun animateBottomBar(bagSelected: Boolean) {
        if (bagSelected) {
            binding?.bagHintView?.animate()?.translationY(0.0f)?.alpha(0.0f)
                ?.setListener(AnimationEndListener(9, this))?.setDuration(100L)
        } else {
            binding?.bagHintView?.visibility = View.VISIBLE
            binding?.bagHintView?.alpha = 0.0f
            // The listener is cleared because a ViewPropertyAnimator keeps its listener across
            // animations, so the end listener from the fade-out would fire again here.
            binding?.bagHintView?.animate()?.translationY(10.0f)?.alpha(1.0f)?.setListener(null)
        }
    }

    fun saveInputs() {
        val id = orderId
        val input: Double = binding?.receiptAmountInput?.inputTextDouble!!
        val inputKey = PreferenceKeys.forOrder(id, "pref_order_receipt_input")
        val inputValue = input.toString()
        b_2.sharedPreferences.edit { putString(inputKey, inputValue) }
        val repeatId = orderId
        val repeatInput: Double = binding?.repeatAmountInput?.inputTextDouble!!
        val repeatKey = PreferenceKeys.forOrder(repeatId, "pref_order_receipt_input_repeat")
        val repeatValue = repeatInput.toString()
        b_2.sharedPreferences.edit { putString(repeatKey, repeatValue) }
    }

    /** The name the back press and the price observer save the inputs by. */
    fun saveReceiptInputs() = saveInputs()

    /**
     * The camera opens here only when the permission check returns true; otherwise this method
     * opens nothing itself.
     */
    fun checkExternalStorage() {
        if (PermissionManager.ensureCameraPermission(this, galleryLauncher, ActivityCallback(16, this))) {
            openCamera()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set first, because every later step reads views through it.
        val inflated = ActivityReceiptBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)
        // Launchers are registered during onCreate because registerForActivityResult must be
        // called before the activity is started.
        cameraLauncher = registerForActivityResult(Z_2(3), ReceiptResultListener(this, 0))
        galleryLauncher = registerForActivityResult(Z_2(3), ReceiptResultListener(this, 1))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 12))

        includeBag = intent.getBooleanExtra("tag_include_bag", false)
        orderId = intent.getLongExtra("tag_order_id", -1L)
        orderTitle = intent.getStringExtra("tag_order_title")
        orderIdWithoutReceipt = intent.getLongExtra("tag_order_id_without_receipt", -1L)
        intent.getLongExtra("tag_bundle_id", -1L)
        if (intent.hasExtra("tag_order_receipt_bracode_scanned")) {
            bracodeScanned = intent.getBooleanExtra("tag_order_receipt_bracode_scanned", false)
        }
        allOrdersScannedId = intent.getLongExtra("tag_has_all_orders_receipt_bracode_scanned", -1L)
        receiptUrls = intent.getParcelableArrayListExtraCompat("tag_order_receipt_urls")
        val inputKey = PreferenceKeys.forOrder(orderId, "pref_order_receipt_input")
        // The default "0" makes a missing key parse to 0.0, and the stored strings come from
        // Double.toString in saveInputs.
        receiptInput = b_2.sharedPreferences.getString(inputKey, "0")!!.toDouble()
        val repeatKey = PreferenceKeys.forOrder(orderId, "pref_order_receipt_input_repeat")
        receiptInputRepeat = b_2.sharedPreferences.getString(repeatKey, "0")!!.toDouble()
        binding?.receiptAmountInput?.setValidationTextError(getString(R.string.receipt_last_input_validator_text))
        if (includeBag) {
            binding?.bagSelectionLayout?.visibility = View.VISIBLE
        } else {
            binding?.bagSelectionLayout?.visibility = View.GONE
        }

        val input = receiptInput
        if (input == 0.0) {
            binding?.receiptAmountInput?.setInputText(0.0.formatGrouped())
        } else {
            binding?.receiptAmountInput?.setInputText(input.formatGrouped())
        }
        // A non-zero stored repeat amount reveals the repeat layout; a zero one only fills the
        // hidden field with a formatted 0.
        if (receiptInputRepeat == 0.0) {
            binding?.repeatAmountInput?.setInputText(0.0.formatGrouped())
        } else {
            repeatEnabled = true
            binding?.repeatInputLayout?.visibility = View.VISIBLE
            binding?.repeatAmountInput?.setInputText(receiptInputRepeat.formatGrouped())
        }
        // This is the first call, so the firstRender path builds a view for every receipt taken
        // from the intent.
        updateReceiptList()

        binding?.toolbar?.setAlphaNumber(orderId)
        binding?.toolbar?.title = orderTitle
        val bagKey = PreferenceKeys.forOrder(orderId, "pref_order_bag_selected")
        // Stored "1" or "2" restores the radio and hint state and rewrites the same value, which
        // also hides the bag error. The default "0" leaves both radios unchecked.
        when (b_2.sharedPreferences.getString(bagKey, "0")!!.toInt()) {
            1 -> {
                saveBagSelection(true)
                animateBottomBar(true)
                binding?.bagRadio?.isChecked = true
            }

            2 -> {
                saveBagSelection(false)
                animateBottomBar(false)
                binding?.noBagRadio?.isChecked = true
            }

            else -> {}
        }

        viewModel.receiptsState.observe(this, receiptsObserver)
        viewModel.bagRequiredEvent.observe(this, bagRequiredObserver)
        val ordersViewModel = viewModel
        // The orders request is keyed only by orderId, and its result goes through forwarder code
        // 1 on the same view model.
        ordersViewModel.ordersRequest.execute(
            OrderBundleParams(null, orderId),
            ReceiptEventForwarder(ordersViewModel, 1)
        )
        viewModel.lastInputEvent.observe(this, inputObserver)
        viewModel.loadingEvent.observe(this, loadingObserver)
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        binding?.confirmButton?.setOnClickListener(ReceiptClickHandler(this, 0))
        binding?.addPhotoButton?.setOnClickListener(ReceiptClickHandler(this, 1))
        binding?.addMorePhotoButton?.setOnClickListener(ReceiptClickHandler(this, 2))
        binding?.receiptAmountInput?.binding?.editText?.let {
            // The focus request is posted, so it runs from the message queue after onCreate
            // returns rather than during it.
            it.post(RequestFocusRunnable(it, 2))
        }
        ViewAccessibility.applyTo(binding?.confirmButton, binding?.addMorePhotoButton, binding?.addPhotoButton)
        viewModel.submitLoadingEvent.observe(this, submitLoadingObserver)
        binding?.bagRadioGroup?.setOnCheckedChangeListener(ReceiptRadioListener(this))
        binding?.bagHintView?.setOnClickListener(ReceiptClickHandler(this, 3))
        val receiptsViewModel = viewModel
        // Loads the order's receipts into the view model, which reaches this screen through
        // receiptsObserver.
        receiptsViewModel.receiptsRequest.load(orderId, ReceiptEventForwarder(receiptsViewModel, 0))

        // Button text, traced: scanned true with both ids -1 gives the finalize title plus hint.
        // Scanned true with either id set gives sign_and_finish. Scanned false gives the
        // photo-and-confirm text. With no scan extra, orderIdWithoutReceipt -1 gives finalize plus
        // hint, and any other id gives sign_and_finish.
        when {
            bracodeScanned != null -> {
                when {
                    bracodeScanned == true && allOrdersScannedId == -1L && orderIdWithoutReceipt == -1L -> {
                        binding?.confirmButton?.text = getString(R.string.delivery_finalize_order_title)
                        binding?.finalizeHintText?.visibility = View.VISIBLE
                    }

                    bracodeScanned == true -> binding?.confirmButton?.text = getString(R.string.sign_and_finish)
                    else -> binding?.confirmButton?.text =
                        getString(R.string.sign_take_a_photo_and_confirm_delivery)
                }
            }

            orderIdWithoutReceipt == -1L -> {
                binding?.finalizeHintText?.visibility = View.VISIBLE
                binding?.confirmButton?.text = getString(R.string.delivery_finalize_order_title)
            }

            else -> binding?.confirmButton?.text = getString(R.string.sign_and_finish)
        }
    }

    override fun onDestroy() {
        val receiptViewModel = viewModel
        // The running jobs are stopped before super.onDestroy so their results don't arrive for a
        // destroyed screen.
        receiptViewModel.submitRequest.job?.cancel(null)
        receiptViewModel.receiptsRequest.job?.cancel(null)
        receiptViewModel.ordersRequest.dispose()
        super.onDestroy()
    }

    /**
     * Inflates one item per receipt, wires its toggle, close, delete and image clicks, and records
     * its views under receipts.id, which must be non-null. Add-button visibility is recomputed
     * here from receiptUrls.size, as in updateReceiptList.
     */
    fun addReceiptView(receipts: ImageReceipts) {
        val inflater = LayoutInflater.from(this)
        val itemView = inflater.inflate(2131558585, null, true)
        val imageView = itemView.findViewById<ImageView>(2131362417)
        val actionView = itemView.findViewById<ImageView>(2131361979)
        val overlayView = itemView.findViewById<View>(2131362725)
        val closeView = itemView.findViewById<ImageView>(2131361980)
        val deleteView = itemView.findViewById<TextView>(2131361978)
        val extraView = itemView.findViewById<View>(2131363174)
        actionView.setOnClickListener(ItemToggleListener(actionView, overlayView, extraView, 2))
        closeView.setOnClickListener(ItemToggleListener(actionView, overlayView, extraView, 3))
        deleteView.setOnClickListener(ReceiptImageClickListener(this, receipts, 0))
        if (receiptUrls.size == 0) {
            binding?.addPhotoButton?.visibility = View.VISIBLE
            binding?.addMorePhotoButton?.visibility = View.GONE
        } else if (receiptUrls.size == 3) {
            binding?.addMorePhotoButton?.visibility = View.GONE
        } else {
            binding?.addMorePhotoButton?.visibility = View.VISIBLE
        }
        // The same id keys all four maps, so a later removal can find every view of this receipt.
        receiptImageViews[receipts.id!!] = imageView!!
        receiptItemViews[receipts.id!!] = itemView
        receiptOverlayViews[receipts.id!!] = overlayView!!
        receiptActionViews[receipts.id!!] = actionView
        ImageLoader.load(this, receipts.url, imageView)
        imageView.setOnClickListener(ReceiptImageClickListener(this, receipts, 1))
        ViewAccessibility.applyTo(imageView)
        binding?.receiptsContainer?.addView(itemView)
    }

    /**
     * Creates a temp .jpg in the app's external pictures directory, records its path, and passes a
     * FileProvider URI as the "output" extra so the camera writes the full image there.
     */
    fun openCamera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.addFlags(3)
        var file: File?
        try {
            val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            file = File.createTempFile(createPhotoFileName(), ".jpg", externalFilesDir)
            imageUri = file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            // If the file can't be created, nothing is launched and imageUri keeps its previous
            // value.
            file = null
        }
        if (file != null) {
            val uriForFile = FileProvider.getUriForFile(this, getString(2131951777), file)
            val list = packageManager.queryIntentActivities(intent, 65536)
            // Each activity able to handle the capture intent is granted access to the URI, since
            // the camera app writes into this app's file.
            for (info in list) {
                grantUriPermission(info.activityInfo.packageName, uriForFile, 3)
            }
            intent.putExtra("output", uriForFile)
            cameraLauncher?.launch(intent)
        }
    }

    fun setBagErrorVisible(visible: Boolean) {
        if (visible) {
            binding?.bagErrorInfo?.visibility = View.VISIBLE
        } else {
            binding?.bagErrorInfo?.visibility = View.GONE
        }
    }

    /**
     * Trace: shown ids {4,7} and a list {4,7,9} add only 9. A later list {4} with removedReceiptId
     * 7 removes 7's views. An id dropped from the list but not named in removedReceiptId stays
     * shown.
     */
    fun updateReceiptList() {
        val size = receiptUrls.size
        if (size == 0) {
            binding?.addPhotoButton?.visibility = View.VISIBLE
            binding?.addMorePhotoButton?.visibility = View.GONE
        } else {
            binding?.addPhotoButton?.visibility = View.GONE
            binding?.photoErrorInfo?.visibility = View.GONE
            // Exactly three receipts hide the add-more button, and any other non-zero count shows
            // it.
            if (receiptUrls.size == 3) {
                binding?.addMorePhotoButton?.visibility = View.GONE
            } else {
                binding?.addMorePhotoButton?.visibility = View.VISIBLE
            }
        }
        if (firstRender) {
            firstRender = false
            // The container and all four maps are cleared together, so the maps never refer to
            // views outside the container.
            binding?.receiptsContainer?.removeAllViews()
            receiptImageViews.clear()
            receiptItemViews.clear()
            receiptActionViews.clear()
            receiptOverlayViews.clear()
            for (receipts in receiptUrls) {
                addReceiptView(receipts)
            }
        } else {
            for (receipts in receiptUrls) {
                if (!receiptImageViews.containsKey(receipts.id)) {
                    addReceiptView(receipts)
                }
            }
            // The id is removed from all four maps so that containsKey no longer reports the
            // receipt as shown.
            val removedId = removedReceiptId
            if (removedId != null) {
                binding?.receiptsContainer?.removeView(receiptItemViews[removedId])
                receiptImageViews.remove(removedReceiptId)
                receiptItemViews.remove(removedReceiptId)
                receiptOverlayViews.remove(removedReceiptId)
                receiptActionViews.remove(removedReceiptId)
            }
        }
    }
}
