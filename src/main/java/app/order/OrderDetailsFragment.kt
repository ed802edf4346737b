/*
 * Shows an order's item list in a RecyclerView and drives three action buttons, whose visibility
 * and text updateButtons derives from the host OrderActivity's orders, merged ids, pending order
 * id and barcode-card state. Button clicks and activity results go through OrderClickListener and
 * OrderResultCallback, each created with an integer kind. Two view-model LiveData streams either
 * toggle the primary button's clickability or only log in debug builds. The camera, receipt and
 * barcode screens all start through one launcher, and a second launcher serves the permission
 * screen. onAttach must run first because most methods read mActivity, and binding works only
 * between onCreateView and onDestroyView.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.ViewAccessibility
import app.base.PriceFormatter
import app.core.PreferenceKeys
import app.files.PhotoFileNames
import app.model.resource.Resource
import app.orders2.OrderListAdapter
import eu.garlatra.domain.models.Status
import app.permission.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.BarcodeCard
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.BuildConfig
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity
import java.io.File
import java.io.IOException

/**
 * Hilt injects into this fragment, and it implements PickingFragment so that a confirmed picking
 * dialog can start the photo flow through onConfirmed.
 */
@AndroidEntryPoint
class OrderDetailsFragment : Fragment(), app.picking.PickingFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var _binding: OrderDetailsBinding? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Set by casting the context in onAttach, so attaching to any activity other than
     * OrderActivity throws ClassCastException there.
     */
    lateinit var mActivity: OrderActivity
    /** The view model's lazy holder, which the result callback reads the view model through. */
    val viewModelLazy = viewModels<OrderDetailsViewModel>()
    /**
     * Delegates to viewModelLazy, so this property and any reader of that lazy holder get the same
     * cached instance.
     */
    private val viewModel: OrderDetailsViewModel by viewModelLazy

    /** The host activity's factory, which builds the DI graph's view models. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    /**
     * The adapter is built over this same list object, so it shows whatever this list holds.
     */
    val orderItems = ArrayList<Any>()
    lateinit var mAdapter: OrderListAdapter
    /**
     * Absolute path of the last temp file that takePhoto created; if file creation throws, the
     * previous value is kept.
     */
    var photoPath: String? = null
    /**
     * Registered in onViewCreated with result kind 0 and used to launch the camera, receipt and
     * barcode screens.
     */
    private var photoLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered with result kind 1 and handed to PermissionManager for the camera-permission
     * request.
     */
    private var permissionLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Any status other than SUCCESS or ERROR counts as loading and disables the primary button;
     * both outcomes enable it again, and only SUCCESS also recomputes the buttons.
     */
    private val orderObserver = Observer<Resource<*>> {
        when (it.status) {
            Status.SUCCESS -> {
                binding.primaryButton.isClickable = true
                if (BuildConfig.DEBUG) {
                    Log.i("OrderDetailsViewModel", it.message)
                }

                updateButtons()
            }

            Status.ERROR -> {
                if (BuildConfig.DEBUG) {
                    Log.e("OrderDetailsViewModel", it.message)
                }

                binding.primaryButton.isClickable = true
            }

            else -> {
                if (BuildConfig.DEBUG) {
                    Log.i("OrderDetailsViewModel", "Loading")
                }

                binding.primaryButton.isClickable = false
            }
        }
    }

    /**
     * Logs only, and only in debug builds; the finalize result changes no view state here.
     */
    private val orderFinalizeObserver = Observer<Resource<*>> {
        when (it.status) {
            Status.SUCCESS -> {
                if (BuildConfig.DEBUG) {
                    Log.i("OrderDetailsViewModel", it.message)
                }
            }

            Status.ERROR -> {
                if (BuildConfig.DEBUG) {
                    Log.e("OrderDetailsViewModel", it.message)
                }
            }

            else -> {
                if (BuildConfig.DEBUG) {
                    Log.i("OrderDetailsViewModel", "Loading")
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as OrderActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each result from the two launchers is dispatched inside OrderResultCallback by its kind
        // argument, 0 for photo-type results and 1 for the permission screen.
        photoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), OrderResultCallback(this, 0)
        )

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), OrderResultCallback(this, 1)
        )

        viewModel.orderFinalizeEvent.observe(viewLifecycleOwner, orderFinalizeObserver)

        mAdapter =
            OrderListAdapter(
                mActivity, orderItems
            )
        binding.apply {
            orderItemsList.apply {
                layoutManager = LinearLayoutManager(mActivity)
                adapter = mAdapter
            }

            PriceFormatter.setTextWithIcon(
                tertiaryButton, getString(R.string.pnone), R.drawable.ic_phone,
                resources.getDimensionPixelOffset(R.dimen._7sdp),
                resources.getDimensionPixelOffset(R.dimen._7sdp)
            )

            // Kinds 0, 1 and 2 bind the tertiary, secondary and primary buttons to their actions
            // inside OrderClickListener.
            tertiaryButton.setOnClickListener(OrderClickListener(this@OrderDetailsFragment, 0))
            secondaryButton.setOnClickListener(OrderClickListener(this@OrderDetailsFragment, 1))
            primaryButton.setOnClickListener(OrderClickListener(this@OrderDetailsFragment, 2))

            ViewAccessibility.setViews(
                secondaryButton,
                tertiaryButton,
                primaryButton
            )
        }

        viewModel.orderEvent.observe(viewLifecycleOwner, orderObserver)

        // Each time the adapter invokes its listener, the button state is worked out again from
        // the current orders.
        mAdapter.listener = {
            updateButtons()
        }
    }

    /** The receipt-photo dialog of a merged order was confirmed (TaskHolder 20): the photo is taken. */
    override fun onConfirmed() = takePhotoWithPermission()

    fun takePhotoWithPermission() {
        // A true result takes the photo at once; on false, the permission flow receives
        // permissionLauncher and a takePhoto lambda so it can take the photo later.
        if (PermissionManager.requestCameraPermission(
                mActivity,
                permissionLauncher
            ) { takePhoto() }
        ) {
            takePhoto()
        }
    }

    /** The camera permission was granted: the photo is taken. */
    fun continueWithPhoto() = takePhoto()

    /**
     * Creates a uniquely named temp JPEG in the app's external Pictures directory, exposes it
     * through the FileProvider authority, grants every activity that can handle the capture intent
     * read and write access to that URI, and then launches the camera so that it writes the full
     * image into that file.
     */
    private fun takePhoto() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        var image: File? = null
        try {
            val storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            image = File.createTempFile(
                PhotoFileNames.createPhotoFileName(),  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            photoPath = image.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (image != null) {
            val photoURI: Uri = FileProvider.getUriForFile(
                mActivity, mActivity.getString(R.string.authority), image
            )

            val info: MutableList<ResolveInfo> = mActivity
                .packageManager
                .queryIntentActivities(
                    takePhotoIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

            // Each matching camera package gets read and write access to photoURI, because the
            // camera writes the image through that content URI and not through a file path.
            for (resolveInfo in info) {
                val packageName = resolveInfo.activityInfo.packageName
                mActivity.grantUriPermission(
                    packageName,
                    photoURI,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // The camera, receipt and barcode screens share photoLauncher, so RESULT_OK from any
            // of them goes to the photo upload (OrderResultCallback kind 0).
            photoLauncher?.launch(takePhotoIntent)
        }
    }

    /**
     * Packs the current order's receipt fields, the bundle id and two lookups over the other
     * orders into extras, then starts ReceiptActivity through photoLauncher.
     */
    fun openReceipt() {
        val intent = Intent(mActivity, ReceiptActivity::class.java)
        intent.putExtra("tag_adjustment", mActivity.currentOrder.adjustment)
        intent.putExtra("tag_order_id", mActivity.currentOrder.orderID)
        // Id of the first other order whose receipts fail the b_2.x check or whose adjustment is
        // exactly 0.0, or -1 when no order matches.
        intent.putExtra(
            "tag_order_id_without_receipt",
            mActivity
                .orders
                .find { order: Order ->
                    order.orderID != mActivity.currentOrder.orderID
                            && (!b_2.x(order.receipts)
                            || order.adjustment == 0.0)
                }
                ?.orderID ?: -1L
        )
        // A null flag leaves this extra out entirely, so no default value is sent for it.
        if (mActivity.currentOrder.receiptBarcodeUploaded != null) {
            intent.putExtra(
                "tag_order_receipt_bracode_scanned",
                mActivity.currentOrder.receiptBarcodeUploaded
            )
        }

        // The value is the id of the first other order whose receiptBarcodeUploaded is exactly
        // false, or -1 if there is none; a null flag does not match.
        intent.putExtra(
            "tag_has_all_orders_receipt_bracode_scanned",
            mActivity.orders.find { order: Order ->
                order.orderID != mActivity.currentOrder.orderID
                        && order.receiptBarcodeUploaded == false
            }?.orderID ?: -1L
        )

        if (mActivity.currentOrder.receipts != null) {
            // The receipts are copied into a fresh ArrayList, so the extra is a concrete list and
            // not the order's own collection.
            val arrayList = ArrayList<ImageReceipts>()
            arrayList.addAll(mActivity.currentOrder.receipts!!)
            intent.putExtra("tag_order_receipt_urls", arrayList)
        }

        intent.putExtra("tag_bundle_id", mActivity.bundleId)
        intent.putExtra("tag_include_bag", mActivity.currentOrder.includeBag)
        intent.putExtra("tag_order_title", mActivity.currentOrder.orderTitle)
        photoLauncher?.launch(intent)
    }

    /**
     * Passes the current order id, an opened count of 1 and every order id in the host's order.
     */
    private fun openBarcodeScan() {
        val intent = Intent(mActivity, DunnesBarcodeScanActivity::class.java)
        intent.putExtra("tag_order_id", mActivity.orderId)
        intent.putExtra("tag_barcode_page_opened_count", 1)
        intent.putExtra(
            "tag_order_ids", mActivity.orders.map { obj: Order -> obj.orderID }
                .toTypedArray().toCollection(ArrayList())
        )
        photoLauncher?.launch(intent)
    }

    /**
     * Checks the states in order and stops at the first that applies: a merged order still
     * blocked, then barcode scanning required, then the receipt or phone action. Any
     * pendingOrderId other than -1 skips the last two checks and shows the payment-method action.
     */
    fun updateButtons() {
        // A checked order with unpicked products or an unseen special request blocks the flow
        for (order in mActivity.orders) {
            // orderProducts is forced non-null only for ids in mergedOrderIds, because &&
            // short-circuits for every other order.
            if (mActivity.mergedOrderIds.contains(order.orderID)
                && (order.orderProducts!!.any { product: OrderProduct ->
                    !product.isRemovedOrSubstituted() && product.isPicked == false
                } || (!TextUtils.isEmpty(order.specialRequest) && !order.specialRequestIsSeen))
            ) {
                binding.orderStatusText.visibility = View.VISIBLE
                binding.orderStatusText.text = getString(R.string.pleaseViewTheSpecialInstructions)
                binding.secondaryButton.visibility = View.GONE
                binding.tertiaryButton.visibility = View.GONE
                return
            }
        }

        // Only the exact value -1L enters this block; any other id falls through to the
        // payment-method state at the end.
        if (mActivity.pendingOrderId == -1L) {
            var isOpen = true
            var showPick = false
            // isOpen is set again for each order in turn, and showPick latches once any order has
            // showBarcodeCards true; the loop stops at the first point where both hold. Example:
            // order A has showBarcodeCards true and a card with status 0, so isOpen becomes false
            // and the loop breaks with showPick true.
            for (order in mActivity.orders) {
                if (order.barcodeCards != null) {
                    if (order.barcodeCards!!.any { card: BarcodeCard -> card.status == 0 }) isOpen =
                        false
                    // An empty or null card list reads a per-order preference keyed by order id
                    // instead; a stored "true" (case ignored) sets isOpen to true, and anything
                    // else, including the default "false", sets it to false.
                    if (order.barcodeCards!!.isEmpty()) {
                        isOpen = b_2.b.getString(
                            PreferenceKeys.buildKey(
                                order.orderID,
                                "order_dunnes_barcode_empty_presses"
                            ), "false"
                        ).toBoolean()
                    }
                } else {
                    isOpen = b_2.b.getString(
                        PreferenceKeys.buildKey(
                            order.orderID,
                            "order_dunnes_barcode_empty_presses"
                        ), "false"
                    ).toBoolean()
                }

                if (order.showBarcodeCards == true) {
                    showPick = true
                }
                if (showPick && !isOpen) {
                    break
                }
            }

            if (showPick && !isOpen) {
                // isLoadRequested makes the scan screen open once: it is cleared right after the
                // launch, and pickingEnd is sent for the bundle in the same step.
                if (mActivity.isLoadRequested) {
                    openBarcodeScan()
                    mActivity.isLoadRequested = false
                    // bundleId!! throws when the bundle id is null; the catch keeps that, or any
                    // exception from pickingEnd, from crashing the fragment while the buttons are
                    // still updated below.
                    try {
                        viewModel.pickingEnd(mActivity.bundleId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.primaryButton.visibility = View.VISIBLE
                binding.orderStatusText.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
                binding.tertiaryButton.visibility = View.GONE
                return
            }

            // Depending on the b_2.x check of the current order's receipts, either only the
            // secondary button shows with a fixed string resource, or only the tertiary phone
            // button shows.
            if (b_2.x(mActivity.currentOrder.receipts)) {
                binding.orderStatusText.visibility = View.GONE
                binding.secondaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.visibility = View.GONE
                binding.secondaryButton.text = getString(2131952318)
                return
            }
            binding.secondaryButton.visibility = View.GONE
            binding.tertiaryButton.visibility = View.VISIBLE
            binding.orderStatusText.visibility = View.GONE
            return
        }

        binding.secondaryButton.text = getString(R.string.choosePaymentMethod)
        binding.tertiaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.VISIBLE
        binding.orderStatusText.text = getString(R.string.pendingOrder)
    }

}
