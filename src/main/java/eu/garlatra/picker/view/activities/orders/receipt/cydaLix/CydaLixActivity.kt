/*
 * Checks a typed bag count, shows an order's receipt photos in a row of views, captures new photos
 * with the camera, and finishes with a result for the calling activity. onCreate reads the order
 * and bundle ids from the intent, observes five live-data streams of CydaLixViewModel, and hands
 * the three buttons to BagsSubmitClickListener instances. A photo is taken by creating a temp
 * file, granting camera apps access to its FileProvider URI and launching cameraLauncher.
 * refreshReceipts keeps the row in step with order.receipts through three maps keyed by receipt
 * id. The activity finishes via setResult, carrying either a delivery flag or the id of another
 * order.
 */
package eu.garlatra.picker.view.activities.orders.receipt.cydaLix

import androidx.activity.result.ActivityResultLauncher
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.b_2
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.Z_2
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.ui.layouts.ToolbarLayoutBinding
import app.main.listeners.PickerCallbacks
import componentmanager.ActivityComponentManager
import app.backpress.ContextListener
import creationextras.CreationExtrasHolder
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import extensions.isNumeric
import generatedcomponent.GeneratedComponentManager
import images.ImageLoader
import cydalix.BagsSubmitClickListener
import cydalix.ViewModelResultHandler
import cydalix.bagsHint
import cydalix.bagsInput
import cydalix.CydaLixObserver
import cydalix.CydaLixResultHandler
import cydalix.CydaLixViewModel
import cydalix.ReceiptActionListener
import cydalix.ReceiptImageClickListener
import app.permission.PermissionManager
import photofiles.createPhotoFileName
import app.click.FieldTextWatcher
import viewmodelfactories.ViewModelFactories
import app.ui.support.ViewUtils
import java.io.File
import java.io.IOException

class CydaLixActivity : BaseActivity(), GeneratedComponentManager {
    var binding: ToolbarLayoutBinding? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<Intent>? = null
    var orderId: Long = 0
    var photoPath: String? = null
    var order: Order? = null
    var isEnabled = true
    /**
     * Set only by validateInput; stays false until a count from 1 to 50 has been checked.
     */
    var isInputValid = false
    /**
     * Order list searched by returnNextOrder to pick the id it returns.
     */
    val orders: ArrayList<Order> = ArrayList()

    /**
     * Volatile so the double-checked locking in activityComponentManager sees a fully built
     * instance from any thread.
     */
    @Volatile
    var generatedComponent: ActivityComponentManager? = null
    val lock = Any()
    var injected = false
    /**
     * receiptDeleteViews, receiptContainers and receiptImageViews share receipt ids as keys and
     * are filled and emptied together.
     */
    val receiptDeleteViews: HashMap<Int, View> = HashMap()
    val receiptContainers: HashMap<Int, View> = HashMap()

    var selectedReceiptId: Int? = null
    val receiptImageViews = HashMap<Int, ImageView>()

    val viewModel: CydaLixViewModel by viewModels()

    /**
     * True until the first full rebuild in refreshReceipts; after that only missing receipts are
     * added.
     */
    var needsRebuild = true

    /**
     * Each observer gets this activity and a distinct index, which is all that tells the five
     * apart here.
     */
    val orderObserver = CydaLixObserver(this, 0)

    val receiptsObserver = CydaLixObserver(this, 1)

    val validityObserver = CydaLixObserver(this, 2)

    val errorObserver = CydaLixObserver(this, 3)

    val imageObserver = CydaLixObserver(this, 4)

    init {
        addOnContextAvailableListener(ContextListener(this, 21))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it runs super.onCreate, which Android requires before setContentView
        // and before the view model is first read.
        injectDependencies(savedInstanceState)

        val view =
            ToolbarLayoutBinding.inflate(layoutInflater).run {
                binding = this
                root
            }
        setContentView(view)

        // Both launchers are registered during onCreate because registerForActivityResult must be
        // called before the activity is started.
        cameraLauncher =
            registerForActivityResult(
                Z_2(3),
                CydaLixResultHandler(this, 0),
            )
        permissionLauncher =
            registerForActivityResult(
                Z_2(3),
                CydaLixResultHandler(this, 1),
            )

        // Both ids fall back to -1 when the intent lacks the extra.
        orderId = intent.getLongExtra("tag_order_id", -1)
        val bundleId = intent.getLongExtra("tag_bundle_id", -1)

        val orderViewModel = this.viewModel

        orderViewModel.orderData.observe(this, orderObserver)
        orderViewModel.validityData.observe(this, validityObserver)
        orderViewModel.receiptsData.observe(this, receiptsObserver)
        orderViewModel.imageData.observe(this, imageObserver)
        orderViewModel.errorData.observe(this, errorObserver)

        // Subscribes the view model's event source for this bundle id.
        orderViewModel.eventSource
            .subscribe(bundleId, ViewModelResultHandler(orderViewModel, 2))

        binding?.toolbar?.setOnBackClickListener(this.onBackPressedDispatcher)

        // The number keyboard plus a digits-only key listener means typed text holds only 0 to 9.
        binding?.bagsInput?.inputType = InputType.TYPE_CLASS_NUMBER
        binding?.bagsInput?.keyListener = DigitsKeyListener.getInstance("0123456789")
        binding?.bagsInput?.addTextChangedListener(
            FieldTextWatcher(
                5,
                this,
            ),
        )

        binding?.secondaryButton?.setOnClickListener(
            BagsSubmitClickListener(
                this,
                0,
            ),
        )
        binding?.primaryButton?.setOnClickListener(
            BagsSubmitClickListener(
                this,
                1,
            ),
        )
        binding?.contentLayout?.setOnClickListener(
            BagsSubmitClickListener(
                this,
                2,
            ),
        )

        ViewUtils.applyStyle(
            binding?.primaryButton,
            binding?.contentLayout,
            binding?.secondaryButton,
        )
    }

    fun validateInput() {
        val input = binding?.bagsInput?.text.toString()
        // Outcomes by example: "" shows the no-input error, "51" the bag-number error, "0" the
        // no-input error, "7" the normal hint and sets isInputValid. Text that is not numeric
        // matches no branch, so the hint, background and isInputValid keep their previous values.
        if (TextUtils.isEmpty(input)) {
            binding?.iconView?.visibility = View.VISIBLE
            binding?.bagsHint?.text = getString(R.string.errimg_noinput)
            binding?.bagsInput?.background = getDrawable(R.drawable.in_error_bg)
            isInputValid = false
        } else if (input.isNumeric() && input.toInt() > 50) {
            binding?.iconView?.visibility = View.VISIBLE
            binding?.bagsHint?.text = getString(R.string.errimg_bagnum)
            binding?.bagsInput?.background = getDrawable(R.drawable.in_error_bg)
            isInputValid = false
        } else if (input.isNumeric()) {
            if (input.toInt() == 0) {
                binding?.iconView?.visibility = View.VISIBLE
                binding?.bagsHint?.text = getString(R.string.errimg_noinput)
                binding?.bagsInput?.background = getDrawable(R.drawable.in_error_bg)
                isInputValid = false
            } else {
                binding?.iconView?.visibility = View.GONE
                binding?.bagsHint?.text = getString(R.string.lbl_bags_desc)
                binding?.bagsInput?.background =
                    getDrawable(R.drawable.in_normal_bg)
                isInputValid = true
            }
        }
    }

    // The names the bag submit listener calls these by.
    fun finishOrder() = finishForDelivery()
    fun openNextStep() = returnNextOrder()
    fun addReceiptImage() = launchCameraIfPermitted()

    /**
     * Ends with result code 2036, the same code returnNextOrder uses for process type 3, so the
     * caller tells the two apart by the tag_finish_for_delivery extra.
     */
    fun finishForDelivery() {
        val intent = Intent()
        intent.putExtra("tag_finish_for_delivery", true)
        setResult(2036, intent)
        finish()
    }

    /**
     * Both grant flags are put on the intent and also granted per package below, so the camera app
     * can write the picture into this app's file.
     */
    fun launchCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        var photoFile: File? = null
        // The file sits in the app's own external pictures folder, and its path is kept in
        // photoPath. If creation throws IOException, photoFile stays null and no camera is
        // launched.
        try {
            photoFile =
                File.createTempFile(
                    createPhotoFileName(),
                    ".jpg",
                    this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                )
            photoPath = photoFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }

        photoFile?.let { file ->
            val photoUri = FileProvider.getUriForFile(this, getString(R.string.provider_file), file)
            // Every activity that can handle the capture intent gets read and write access to the
            // URI, since any of them may be the one the user picks.
            val resInfoList = packageManager.queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY)

            resInfoList.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    photoUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            }

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            cameraLauncher?.launch(captureIntent)
        }
    }

    @SuppressLint("InlinedApi")
    fun launchCameraIfPermitted() {
        // The camera opens here only when requestCameraPermission returns true; otherwise nothing
        // is launched in this method.
        val permissionGranted =
            PermissionManager.requestCameraPermission(
                this,
                permissionLauncher,
                PickerCallbacks(13, this),
            )

        if (permissionGranted) {
            launchCamera()
        }
    }

    /**
     * Nothing changes in the row when order or its receipts are null, but the button visibility
     * below still runs from whatever views remain.
     */
    fun refreshReceipts() {
        order?.let { orderData ->
            orderData.receipts?.let { receipts ->
                if (needsRebuild) {
                    // Full rebuild: clears the layout and all three maps, then adds one view per
                    // receipt.
                    needsRebuild = false
                    binding?.leftLayout?.removeAllViews()
                    receiptImageViews.clear()
                    receiptContainers.clear()
                    receiptDeleteViews.clear()
                    receipts.forEach { receipt ->
                        addReceiptView(receipt)
                    }
                } else {
                    // Incremental path: adds views only for receipt ids not yet shown, then drops
                    // the view of selectedReceiptId from the layout and maps. selectedReceiptId
                    // itself is not reset here.
                    receipts.forEach { receipt ->
                        if (!receiptImageViews.containsKey(receipt.id)) {
                            addReceiptView(receipt)
                        }
                    }

                    selectedReceiptId?.let { selectedId ->
                        val container = receiptContainers[selectedId]
                        binding?.leftLayout?.removeView(container)

                        receiptImageViews.remove(selectedId)
                        receiptContainers.remove(selectedId)
                        receiptDeleteViews.remove(selectedId)
                    }
                }
            }
        }

        // With no receipt views the primary button shows and the add area hides. With 1 or 2 views
        // the primary button hides and the add area shows. At 3 both hide.
        if (receiptImageViews.size > 0) {
            binding?.primaryButton?.visibility = View.GONE
            if (receiptImageViews.size == 3) {
                binding?.contentLayout?.visibility = View.GONE
            } else {
                binding?.contentLayout?.visibility = View.VISIBLE
            }
        } else {
            binding?.primaryButton?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        }
    }

        /**
         * Inflates one receipt row, wires its delete, select and upload clicks, records it in the
         * three maps and appends it to leftLayout. The receipt's id must be non-null, or the !!
         * throws NullPointerException.
         */
        fun addReceiptView(receipt: ImageReceipts) {
            val receiptView =
                LayoutInflater.from(this).inflate(R.layout.receipt_layout, null, true)
            val receiptImaegView = receiptView.findViewById<ImageView>(R.id.img_container)
            val receiptDeleteView = receiptView.findViewById<ImageView>(R.id.clear_view)
            val receiptDeleteContainer = receiptView.findViewById<View>(R.id.container)
            val selectImaegView = receiptView.findViewById<ImageView>(R.id.select_view)
            val uploadView = receiptView.findViewById<TextView>(R.id.upload_txt)
            val deleteButton = receiptView.findViewById<View>(R.id.delete_button)

            receiptDeleteView.visibility = View.VISIBLE

            receiptDeleteView.setOnClickListener(ReceiptActionListener(receiptDeleteView, receiptDeleteContainer, deleteButton, 0))
            selectImaegView.setOnClickListener(ReceiptActionListener(receiptDeleteView, receiptDeleteContainer, deleteButton, 1))

            uploadView.setOnClickListener(ReceiptImageClickListener(this, receipt, 0))

            // The maps must be filled before refreshReceipts' next incremental pass, which uses
            // receiptImageViews to skip receipts already shown.
            receiptImageViews[receipt.id!!] = receiptImaegView!!
            receiptContainers[receipt.id!!] = receiptView
            receiptDeleteViews[receipt.id!!] = receiptDeleteContainer!!

            ImageLoader.loadImage(this, receipt.url, receiptImaegView)

            receiptImaegView.setOnClickListener(ReceiptImageClickListener(this, receipt, 1))

            ViewUtils.applyStyle(receiptImaegView)
            binding?.leftLayout?.addView(receiptView)
        }

    /**
     * Returns the id of the next order to handle to the caller and finishes.
     */
    fun returnNextOrder() {
        val orderList = orders
        var nextOrderId = orderId

        val theOrder = order

        // Process type 2 takes the order after the current one in list order. For ids [10, 11, 12]
        // and orderId 11 it returns 12. If orderId is not found, the current id is returned.
        if (theOrder?.orderProcessType == 2) {
            for (index in orderList.indices) {
                val o = orderList[index]
                if (o.orderID == orderId) {
                    nextOrderId = orderList[index + 1].orderID
                    break
                }
            }

            val returnIntent = Intent()
            returnIntent.putExtra("tag_order_id", nextOrderId)
            this.setResult(1458, returnIntent)
            this.finish()
        } else if (theOrder?.orderProcessType == 3) {
            for (o in orderList) {
                if (o.orderID != orderId) {
                    if (!b_2.x(o.receipts) || o.bagCount == null) {
                        nextOrderId = o.orderID
                        break
                    }
                }
            }

            val returnIntent = Intent()
            returnIntent.putExtra("tag_order_id", nextOrderId)
            this.setResult(2036, returnIntent)
            this.finish()
        }
    }

    fun injectDependencies(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only when the application is a GeneratedComponentManager does this fetch the
        // creation-extras holder. If the holder reports it is owned, it receives this activity's
        // default view-model creation extras.
        run {
            if (application is GeneratedComponentManager) {
                val extras = activityComponentManager.c()
                extrasHolder = extras
                if (extras.isOwned) {
                    extras.owner = defaultViewModelCreationExtras
                }
            }
        }
    }

    var extrasHolder: CreationExtrasHolder? = null

    /**
     * Lazily creates the component manager once, using double-checked locking on lock.
     */
    val activityComponentManager: ActivityComponentManager
        get() {
            if (generatedComponent == null) {
                synchronized(lock) {
                    if (generatedComponent == null) {
                        generatedComponent = ActivityComponentManager(this)
                    }
                }
            }

            return generatedComponent!!
        }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the owner set in injectDependencies so the holder no longer refers to this
        // activity's creation extras after destruction.
        extrasHolder?.let {
            it.owner = null
        }
    }

    /**
     * Wraps the platform's default view-model factory with ViewModelFactories. The viewModels()
     * delegate uses this factory to build viewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createActivityFactory(this, super.defaultViewModelProviderFactory)

/**
 * Delegates to the lazily created activityComponentManager.
 */
override fun generatedComponent(): Any {
        return activityComponentManager.generatedComponent()
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
