/*
 * Routes many unrelated callbacks through one class that holds a single untyped delegate and casts
 * it to whatever type each method needs, such as a chat fragment, a drawer layout, an input
 * stream, a file store or a receipt view model. The constructor chosen decides what the delegate
 * is, so a method works only when the instance was built around the matching object; otherwise its
 * cast throws at call time. The byte-reading methods share one stream: readUInt16 consumes two
 * bytes through readByte, and readFully and skipBytes advance the same position. fetchComposition
 * picks a parser by content type or URL suffix and, when given a cache key, parses from a
 * temporary cache file that it renames once parsing yields a value.
 */
package app.delegate

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.os.Process
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.g1_2
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase
import app.action.ActionCallback
import app.adapter.ItemBinder
import app.api.RemoteCall
import ui.consumerinfo.BarcodeRenderTask
import app.binding.ViewBindingSource
import app.calls.CallMadeCallback
import app.chat.ChatFragment
import app.collections.CollectionHelpers
import app.component.ComponentFactory
import app.composition.PathRelativeCubic
import app.composition.Result
import app.coroutines.CoroutineLauncher
import app.coroutines.IoDispatchers
import app.defaults.DefaultValues
import app.descriptors.Descriptor
import app.events.OrderEvent
import app.format.formatBarcode
import app.imageheader.ByteReader
import app.remote2.CallMadeJob
import app.json.JsonParser
import app.ui.layouts.ItemViewBinding
import app.listing.ListItem
import app.loader.AssetFetcherFactory
import app.loader.AssetUriLoader
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.MultiLoaderFactory
import app.logging.Logger
import app.media.createPhotoFileName
import app.menu.MenuBuilder
import app.menu.MenuCallback
import app.order.ui2.OrderResultHandler
import app.picker.orders.OrderDetailFragment
import app.orders2.OrderProductListener
import app.permission.AppKillCallback
import app.permission.PermissionManager
import app.provider.InstanceProvider
import app.receipts.ReceiptViewModel
import app.request.ServiceRequest
import app.schema.SchemaKey
import app.service.ParcelWriter
import app.service.ResultCallbackBinder
import app.service.ServiceClient
import app.service.ServiceProxy
import app.state.SelectionItem
import app.state.SelectionState
import app.tasks.TaskCompletionSource
import app.transport.DrawableHolder
import app.transport.PlayCoreContext
import app.view.ViewAction
import app.imageheader.EndOfFileException
import com.google.android.gms.internal.measurement.E_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import eu.garlatra.data.net.MultiPartResponseListener
import eu.garlatra.domain.models.BarcodeCard
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.domain.requestBodies.CallMadedRequestBody
import eu.garlatra.picker.R
import eu.garlatra.picker.ShopperApplication
import eu.garlatra.picker.view.activities.orders.consumerinfo.ConsumerInfoActivity
import io.sentry.DataCategory
import io.sentry.L0_2
import io.sentry.M0_2
import io.sentry.m0_2
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

class DelegateAdapter : InstanceProvider,
    AppKillCallback,
    ViewAction,
    MenuCallback,
    OrderProductListener,
    MultiPartResponseListener,
    ActionCallback,
    ComponentFactory,
    ModelLoaderFactory,
    AssetFetcherFactory,
    ByteReader,
    RemoteCall,
    ItemBinder,
    M0_2,
    g1_2,
    app.permission.PendingPermissionAction {

    /** The camera permission was granted for the chat's photo button: the capture starts. */
    override fun proceed() {
        // Runs the same capture path as a direct call, so it too needs the delegate to be a
        // ChatFragment.
        launchCameraCapture()
    }

    /**
     * Every method casts this to its own expected type; it is public and mutable, so replacing it
     * changes which methods can work.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    // Preset kinds: 14 shared default, 27 sentry helper, 28 zeroed client-report counters, otherwise an empty cache map
    constructor(kind: Int) {
        // For kind 28 the map gets one counter at zero for each pair of discard reason and data
        // category; with 3 reasons and 4 categories that would be 12 keys. The wrapper forbids
        // adding or removing keys, but each AtomicLong can still be incremented in place.
        when (kind) {
            14 -> delegate = DefaultValues.DEFAULT
            // The choice between the two m0_2 variants depends only on the two static flags, read
            // once at construction.
            27 -> delegate = if (!io.sentry.util.d_2.a && io.sentry.util.d_2.b) {
                m0_2(8)
            } else {
                m0_2(9)
            }
            28 -> {
                val map = ConcurrentHashMap<ClientReportKey, AtomicLong>()
                for (reason in DiscardReason.values()) {
                    for (category in DataCategory.values()) {
                        map[ClientReportKey(reason.reason, category.category)] = AtomicLong(0L)
                    }
                }
                delegate = Collections.unmodifiableMap(map)
            }
            else -> delegate = ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }

    /**
     * Leaves delegate null, so the methods that cast it throw until it is assigned.
     */
    constructor()

    override fun createDrawableHolder(): Any {
        // The context sits two levels down: the delegate must be a FileStore whose source is a
        // PlayCoreContext.
        val context = ((delegate as FileStore).source as PlayCoreContext).context
        return DrawableHolder(context)
    }

    override fun clearNotificationsAndKill() {
        // Requires the delegate to be the application object.
        val notificationManager =
            (delegate as ShopperApplication).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels one notification and deletes one channel by fixed ids before cancelling whatever
        // notifications remain.
        notificationManager.cancel(12345678)
        notificationManager.deleteNotificationChannel("ID")
        notificationManager.cancelAll()
        // The flag must be cleared before the kill, since nothing after killProcess runs.
        PermissionManager.appKilledNotification = false
        Process.killProcess(Process.myPid())
    }

    override fun launchCameraCapture() {
        val chatFragment = delegate as ChatFragment
        // The read and write grant flags let the handling camera app use the content URI that is
        // later put in EXTRA_OUTPUT.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Stays null if creating the file fails; the IOException is only printed and no intent is
        // started in that case.
        var photoFile: File? = null
        try {
            val context = chatFragment.requireActivity()
            // This folder can be null when external storage is unavailable; createTempFile then
            // falls back to the default temporary directory.
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // createTempFile adds a random part between the generated name and the .jpg suffix, so
            // repeated captures do not collide.
            photoFile = File.createTempFile(createPhotoFileName(), ".jpg", storageDir).apply {
                this.absolutePath
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        photoFile?.let { file ->
            // Get secure URI using FileProvider
            val uri: Uri = FileProvider.getUriForFile(
                chatFragment.requireActivity(),
                chatFragment.requireActivity().getString(R.string.file_provider_auth),
                file
            )
            // Grants read and write access to each package that can resolve the capture intent, so
            // whichever camera app handles it may write to the URI.
            val resolvedIntentActivities = chatFragment.requireActivity()
                .packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolvedIntentInfo in resolvedIntentActivities) {
                val packageName = resolvedIntentInfo.activityInfo.packageName
                chatFragment.requireActivity().grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Starts the camera without asking for a result; the photo is written to the file
            // behind the URI.
            chatFragment.startActivity(intent)
        }
    }

    override fun onOrderUpdated(event: OrderEvent) {
        // The event is ignored while the fragment has no order activity.
        val activity = (delegate as OrderDetailFragment).orderActivity
        if (activity != null) {
            activity.updateTopTabs(event.payload)
        }
    }

    override fun closeDrawerIfUnlocked(view: View): Boolean {
        // The view must be a drawer child with DrawerLayout.LayoutParams. Its gravity is resolved
        // against layout direction before the check, so START in a right-to-left layout becomes
        // RIGHT and still passes.
        val drawer = delegate as DrawerLayout

        // Returns true only when both checks pass and the drawer is closed. Otherwise the drawer is
        // left as it is.
        if ((GravityCompat.getAbsoluteGravity((view.layoutParams as DrawerLayout.LayoutParams).gravity, view.layoutDirection) and (Gravity.LEFT or Gravity.RIGHT)) != 0 &&
            drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN
        ) {
            drawer.closeDrawer(view, true)
            return true
        }
        return false
    }

    override fun onPositionChanged(position: Int, item: ListItem) {}

    override fun onProductClicked(
        product: OrderProduct,
        position: Int
    ) {
        // Same null guard as onOrderUpdated: a click does nothing while no order activity is
        // attached.
        val activity = (delegate as OrderDetailFragment).orderActivity
        if (activity != null) {
            activity.openProductDetails(product)
        }
    }

    @Throws(IOException::class)
    override fun skipBytes(byteCount: Long): Long {
        // A negative request skips nothing and returns 0.
        if (byteCount < 0) return 0
        var n = byteCount
        // skip() may return 0 before the stream ends, so reading one byte tells a stall apart from
        // end of stream.
        while (n > 0) {
            val stream = delegate as InputStream
            val nrOfBytesRead = stream.skip(n)
            if (nrOfBytesRead > 0) {
                n -= nrOfBytesRead
            } else if (stream.read() != -1) {
                // skip() made no progress; consume a single byte instead
                n--
            } else {
                break
            }
        }

        // Returns the bytes actually skipped. For example, asking for 10 when 4 remain skips 4, n
        // ends at 6, and 10 - 6 = 4 is returned.
        return byteCount - n
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemViewBinding {
        return ItemViewBinding.inflate(inflater, parent)
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Big-endian: the first byte read becomes the high byte, so 0x12 then 0x34 give 0x1234
        // (4660). Each readByte throws EndOfFileException at end of stream, so a lone trailing
        // byte fails instead of yielding half a value.
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    fun requestCallMade(
        orderId: Long?,
        status: Int,
        isCancelCall: Int,
        callback: CallMadeCallback
    ) {
        // The job receives this adapter, the request body and the callback, and runs in a scope on
        // the IO dispatcher.
        val launchScope = CoroutineLauncher.scopeOf(IoDispatchers.io)
        val requestBody = CallMadedRequestBody(
            orderId,
            status,
            isCancelCall
        )
        val callMadeJob = CallMadeJob(this, requestBody, callback, null)

        // Nothing is returned here; the outcome reaches the caller only through callback.
        CoroutineLauncher.launch(launchScope, null, null, callMadeJob, 3)
    }

    override fun onNavigationItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        // When the view's f is null, no fragment changes and false is returned.
        val listener = (delegate as BottomNavigationView).f
        if (listener != null) {

            val activity = (listener as OrderResultHandler).activity
            val orderFragment = when (item.getItemId()) {
                R.id.navigation_item_shopping_list -> {
                    // The shopping list hides the content layout only when there are at least two
                    // orders. With fewer orders the layout keeps its current visibility, so after
                    // the flagged tab it stays visible.
                    if (activity.orders.size >= 2) {
                        val binding = activity.binding
                        if (binding != null) {
                            val recyclerView = binding.contentLayout
                            if (recyclerView != null) {
                                recyclerView.setVisibility(View.GONE)
                            }
                        }
                    }
                    val fragment = activity.shoppingListFragment
                    // Each tab passes its own index, 1 to 3, to setupFragments; the fragment to
                    // show is read before that call.
                    activity.setupFragments(1)
                    fragment
                }
                R.id.navigation_item_flagged_list -> {
                    val binding = activity.binding
                    if (binding != null) {
                        val recyclerView = binding.contentLayout
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE)
                        }
                    }
                    val fragment = activity.flaggedListFragment
                    activity.setupFragments(2)
                    fragment
                }
                R.id.navigation_item_list_products -> {
                    val binding = activity.binding
                    if (binding != null) {
                        val recyclerView = binding.contentLayout
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE)
                        }
                    }
                    val fragment = activity.pickedListFragment
                    activity.setupFragments(3)
                    fragment
                }
                else -> activity.shoppingListFragment
            }

            val selectedFragment: Fragment = orderFragment
            // The fragment's class name serves as its tag, so a match means a fragment of this
            // class was added on an earlier selection.
            val fragmentTag = selectedFragment::class.simpleName
            val findFragmentByTag =
                activity.getSupportFragmentManager().findFragmentByTag(fragmentTag)
            val fragmentManager1 = activity.getSupportFragmentManager()
            val fragmentManager = fragmentManager1

            fragmentManager.run {
                this.beginTransaction().let { fragmentTransaction ->
                    if (findFragmentByTag != null) {
                        // Reuse the existing fragment: detach everything, then re-attach it
                        for (fragmentByTag in activity.getSupportFragmentManager().getFragments()) {
                            if (fragmentByTag != null) {
                                fragmentTransaction.detach(fragmentByTag)
                            }
                        }
                        fragmentTransaction.attach(findFragmentByTag)
                    } else {
                        // On a first visit the fragment is added to the host container and pushed
                        // on the back stack under the same tag.
                        fragmentTransaction.add(R.id.nav_host_container_2, selectedFragment, fragmentTag)
                        fragmentTransaction.addToBackStack(fragmentTag)
                    }
                    // Commits even after state was saved, accepting that the change can be lost if
                    // the activity is recreated.
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
        }
        // Returns false on every path, including after a fragment switch.
        return false
    }

    override fun l(): L0_2 {
        // Forwards to the delegate, which must itself implement M0_2.
        return (delegate as M0_2).l()
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        // read() yields 0..255 or -1; end of stream becomes EndOfFileException, so callers never
        // get -1.
        val ch = (delegate as InputStream).read()
        if (ch == -1) throw EndOfFileException()
        return ch.toShort()
    }

    override fun onItemRemoved(position: Int, item: ListItem) {}

    override fun createAssetFetcher(
        manager: AssetManager,
        path: String
    ): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k(manager, path, 0)
    }

    @Throws(IOException::class)
    override fun readFully(byteCount: Int, buffer: ByteArray): Int {
        // Loops because a single read may return fewer bytes than asked; n counts the bytes stored
        // from offset 0 of buffer.
        var n = 0
        var count = 0
        while (n < byteCount) {
            count = (delegate as InputStream).read(buffer, n, byteCount - n)
            if (count == -1) break
            n += count
        }
        // Throws only when nothing was read and the stream ended. A partial read returns its
        // count: asking for 8 with 5 left returns 5. A byteCount of 0 skips the loop and returns 0
        // without touching the stream.
        if (n == 0 && count == -1) {
            throw EndOfFileException()
        }
        return n
    }

    override fun bindBarcodeItem(
        binding: ViewBindingSource,
        item: ListItem,
        position: Int
    ) {
        val itemBinding = binding as ItemViewBinding
        // The item must hold a JSON barcode card under the tag_item extra; a missing entry fails
        // the String cast.
        val card = JsonParser().fromJson(BarcodeCard::class.java, item.extras["tag_item"] as String)
        // Posting defers rendering to a later turn of the view's message queue, so binding returns
        // before the barcode image is drawn.
        itemBinding.firstButton.post(BarcodeRenderTask(card, itemBinding, 0))
        val barcodeText = formatBarcode(card.barcode)
        val titleView = itemBinding.titleView
        titleView.setText(barcodeText)
        // Type 1 gets white text (-0x1 is 0xFFFFFFFF, opaque white) and the blue background; any
        // other type gets the red background and keeps its text color.
        if (card.type == 1) {
            titleView.setTextColor(-0x1)
            itemBinding.contentLayout.background =
                (delegate as ConsumerInfoActivity).getDrawable(R.drawable.item_barcode_blue)
        } else {
            itemBinding.contentLayout.background =
                (delegate as ConsumerInfoActivity).getDrawable(R.drawable.item_barcode_red)
        }
        // The end layout is hidden for every barcode row.
        itemBinding.endLayout.visibility = View.GONE
    }

    override fun onMenuChanged(menu: MenuBuilder) {
    }

    // A failed upload leaves the receipt image as it was.
    override fun onError2(message: String) {}

    /**
     * The uploaded image replaces the current value of receiptImage.
     */
    override fun onReceiptUploaded(image: ReceiptImage) {
        (delegate as ReceiptViewModel).receiptImage.update(image)
    }

    /**
     * Only the URL is known at this point, so the other two fields stay null.
     */
    override fun onReceiptUrlReceived(url: String) {
        (delegate as ReceiptViewModel).receiptImage.update(ReceiptImage(url, null, null))
    }

    override fun sendBinderRequest(client: Any?, taskSource: Any?) {
        val completionSource = taskSource as TaskCompletionSource
        val serviceClient = client as ServiceClient
        val request = delegate as ServiceRequest
        val proxy: E_2 = serviceClient.getService() as ServiceProxy
        val resultCallback = ResultCallbackBinder(0, completionSource)
        // The parcel gets the request first, then the callback binder that wraps completionSource,
        // then a null string, and is handed to J with 63. Its write order must match the order the
        // receiving side reads in.
        val parcel: Parcel = proxy.G()
        ParcelWriter.writeParcelable(parcel, request)
        parcel.writeStrongBinder(resultCallback)
        parcel.writeString(null)
        proxy.J(parcel, 63)
    }

    override fun createAssetTask(factory: MultiLoaderFactory): ModelLoader {
        // The delegate must be the AssetManager that the loader reads from.
        val assetManager = delegate as AssetManager
        val loader = AssetUriLoader(assetManager, 0, this)
        return loader
    }

    // Picks the parser from the content type or the URL extension, optionally caching the raw stream first
    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        url: String,
        stream: InputStream,
        contentTypeIn: String?,
        cacheKey: String?
    ): Result {
        // A missing content type counts as JSON, but the URL suffix can still route the stream to
        // the zip or gzip branch.
        val contentType = contentTypeIn ?: "application/json"
        val fileStore = delegate as FileStore
        val result: Result
        val cacheType: CacheFileType
        // The suffix test uses only the part of the URL before any query string; a/b.lottie?v=2
        // splits at ? and tests a/b.lottie.
        val isZip =
            contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains(
                "application/x-zip-compressed"
            ) || url.split("\\?".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(
                ".lottie"
            )

        if (isZip) {
            Logger.debug()
            cacheType = CacheFileType.ZIP
            // With a cache key, the stream is first copied to a temporary cache file and parsed
            // from there, and the url is passed on. Without one, it is parsed straight from the
            // stream with null.
            result = if (cacheKey != null) {
                val cacheFile = fileStore.writeTempCacheFile(url, stream, cacheType)
                PathRelativeCubic.fromZipStream(context, ZipInputStream(FileInputStream(cacheFile)), url)
            } else {
                PathRelativeCubic.fromZipStream(context, ZipInputStream(stream), null)
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split(
                "\\?".toRegex()
            )
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(
                ".tgs"
            )) {
            Logger.debug()
            cacheType = CacheFileType.GZIP
            // Same caching split as the zip branch; gzip content is decompressed on the fly and
            // parsed as JSON.
            result = if (cacheKey != null) {
                val cacheFile = fileStore.writeTempCacheFile(url, stream, cacheType)
                PathRelativeCubic.fromJsonStream(GZIPInputStream(FileInputStream(cacheFile)), url)
            } else {
                PathRelativeCubic.fromJsonStream(GZIPInputStream(stream), null)
            }
        } else {
            Logger.debug()
            cacheType = CacheFileType.JSON
            // Plain JSON follows the same split, reading the cached copy by its absolute path.
            result = if (cacheKey != null) {
                val cacheFile = fileStore.writeTempCacheFile(url, stream, cacheType)
                PathRelativeCubic.fromJsonStream(FileInputStream(cacheFile.absolutePath), url)
            } else {
                PathRelativeCubic.fromJsonStream(stream, null)
            }
        }

        // The file is promoted only when parsing produced a value; a failed parse leaves the
        // temporary file under its temporary name.
        if (cacheKey != null && result.value != null) {
            // Promote the temporary cache file to its final name
            val fileName = FileStore.buildCacheFileName(url, cacheType, true)
            val file = File(fileStore.cacheDir(), fileName)
            // replace removes every .temp in the absolute path, not only a trailing one.
            val renamedFile = File(file.absolutePath.replace(".temp", ""))
            val renamed = file.renameTo(renamedFile)
            renamedFile.toString()
            Logger.debug()
            // A failed rename only logs a warning; the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.absolutePath + " to " + renamedFile.absolutePath + ".")
            }
        }
        return result
    }

    fun getCachedValue(
        descriptor: Descriptor,
        key: SchemaKey?
    ): Any? {
        // Expects the delegate to be the map from the default constructor kind, holding descriptor
        // to an inner map keyed by schema key; an absent descriptor gives null.
        val values = (delegate as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return values?.get(key)
    }

    fun getSelectedIndex(): Int {
        val state = delegate as SelectionState
        // Takes the items from a snapshot of the state, lets pickElement choose one, and returns
        // that item's index.
        val snapshot = state.snapshot()
        val items = snapshot.items as List<*>
        val selected = CollectionHelpers.pickElement(items) as SelectionItem
        return selected.index
    }

    companion object {
        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DelegateAdapter {
            return DelegateAdapter(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            )
        }
    }
}
