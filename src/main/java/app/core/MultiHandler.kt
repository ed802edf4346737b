/*
 * Gathers many unrelated callback implementations in one class, where the integer kind fixed by
 * each constructor picks the branch some overrides take, and target holds the object each method
 * works on. Most methods cast target to the type they need, so calling a method on an instance
 * built for another kind fails at that cast. The kind-only constructor creates the container a
 * method expects: an Int list that push and pollMin keep as a max-heap, a map for storeValues, a
 * holder for buildCacheEntries, or the Reed-Solomon mapper that decodeMatrix uses to correct a
 * Data Matrix symbol before parsing its text. The other methods pass screen events from fragments
 * to their activities, store order flags, open the map, start a sign-out request, and handle crash
 * reports one at a time.
 */
package app.core

import android.content.Context
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.LogoutListener
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import animation.AnimationStates
import animation.DecaySpec
import animation.EnumHelper
import app.click.ClickHandler
import app.order.ui.OrderFragment
import app.orderdetails2.OrderProductDetailsFragment
import app.orders.BundleFragment
import app.profile.ProfileCallback
import app.profile.ProfileFragment
import app.remote.DashboardFetcher
import app.remote.LocationRepository
import app.remote.RouteRepository
import binding.ActivityBinding
import bindings.OrderProductDetailsBinding
import bits.BitMatrix
import bits.BitSource
import callbacks.TaskContinuation
import codec.Mapper
import collections.ResultHolder
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import coroutines.CoroutineBuilders
import coroutines.DispatcherHolder
import crashreport.CrashReportController
import crashreport.TaskUtils
import crashreport.UncaughtExceptionTask
import datamatrix.BlockGroup
import model.ByteBuf
import datamatrix.CharsetTables
import model.VersionInfo
import app.scan.ActionFragment
import decoding.DecodeResult
import emoji.EmojiEditableFactory
import emoji.EmojiLoadCallback
import emoji.EmojiTextWatcher
import emojicompat.ContextHolder
import eu.garlatra.domain.models.CustomLocation
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.requestBodies.LogoutRequestBody
import eu.garlatra.picker.view.activities.orders.map.mapActivity.MapActivity
import fields.Field
import focus.FocusRunnable
import frameconfig.FrameMetricsConfig
import framemetrics.FrameMetricsHolder
import galois.GaloisField
import io.sentry.internal.debugmeta.c_2
import io.sentry.y0_2
import layout.PositionConverter
import listeners.OrderBundleListener
import listeners.ReadyCallback
import loaders.FetcherHandler
import loaders.ModelLoader
import loaders.ModelLoaderFactory
import loaders.MultiModelLoaderFactory
import loaders.ResourceLoader
import loaders.UriLoader
import metrics.DobInputViewHolder
import metrics.FrameMetricsEntry
import metrics.FrameMetricsRecord
import metrics.FrameMetricsSnapshot
import modifier.NodeEntry
import app.orders2.OrderProductListener
import preferences.PreferenceKeys
import query.QueryResult
import query.ResultSlot
import remotecalls.LogoutTask
import results.ResultPair
import scroll.ScrollingScope
import securestore.SecurePreferencesEditor
import selection.OrderSelection
import settings.SettingsProvider
import snapping.FlingApproach
import snapping.FlingContinuation
import snapping.OffsetListener
import snapping.SnapAnimations
import state.EqualityPolicies
import state.StateHelpers
import state.StateValue
import states.MutableStateCopy
import suppliers.ResultSupplier
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeoutException

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds its subject.
 */
open class MultiHandler(@JvmField val kind: Int, @JvmField var target: Any?) : FlingApproach, OrderBundleListener,
    OrderProductListener, ReadyCallback, ResultSupplier, LogoutListener, ModelLoaderFactory, FetcherHandler,
    app.permission.PendingPermissionAction
{
    // Keeps the given kind with a null target.
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    // Kind 15 with the frame view as target.
    constructor(
        frameView: FrameMetricsHolder,
        frameData: FrameMetricsConfig
    ) : this(15, frameView)

    // Kinds 6, 7, 8 and 0 below each keep the single object they are given as target.
    constructor(dashboardFetcher: DashboardFetcher) : this(6, dashboardFetcher)

    constructor(location: LocationRepository) : this(8, location)

    constructor(router: RouteRepository) : this(7, router)

    constructor(workDatabase: WorkDatabase_Impl) : this(0, workDatabase)
    {
        ExecutionHelper(workDatabase, 3)
    }

    // Kind 22 wraps the field in an EditableHolder with an emoji text watcher and gives it the
    // shared editable factory; target becomes the holder only at the end, because the primary
    // constructor has already set it to null.
    constructor(view: EditText) : this(22, null)
    {
        val holder = EditableHolder()
        holder.editText = view
        val watcher = EmojiTextWatcher(view)
        holder.textWatcher = watcher
        view.addTextChangedListener(watcher)
        // Double-checked locking: the unlocked test skips the monitor once the shared factory
        // exists, and the test inside the lock stops two threads that both passed the first test
        // from each creating one.
        if (EmojiEditableFactory.instance == null)
        {
            synchronized(EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null)
                {
                    val factory = EmojiEditableFactory()
                    try
                    {
                        // Looks the class up without initializing it; if the lookup fails the
                        // error is swallowed and the factory is still published below.
                        EmojiEditableFactory.changeWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable)
                    {
                        // The watcher class is optional; the factory works without it.
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        // Every field built this way is given the same factory instance.
        view.setEditableFactory(EmojiEditableFactory.instance)
        this.target = holder
    }

    // Kind-only constructor: the when picks the container that later methods cast target to, for
    // example 23 gives the list that push and pollMin treat as a heap, 13 the map storeValues
    // fills, and any unlisted kind an empty ResultHolder, the type buildCacheEntries keeps its
    // snapshots in.
    constructor(kind: Int) : this(kind, when (kind)
    {
        // Mapper over the Data Matrix 256-element field; decodeMatrix passes each block to its
        // decode.
        3 -> Mapper(3, GaloisField.DATA_MATRIX_FIELD_256)
        13 -> LinkedHashMap<String, Any?>()
        // createAsync gives a main-looper handler whose messages are asynchronous, so
        // synchronization barriers on that looper do not hold them back.
        14 -> Handler.createAsync(Looper.getMainLooper())
        23 -> ArrayList<Int>()
        27 -> HashMap<Any?, Any?>()
        28 -> SparseArray<Any?>(10)
        else -> ResultHolder(null)
    })

    /** Inserts [value] into the heap held in [target] unless it already sits at its top or bottom. */
    fun push(value: Int)
    {
        // Throws at the cast unless target is a mutable Int list, which the kind 23 constructor
        // provides.
        val heap = target as MutableList<Int>
        // Only the top and last elements are checked, so other duplicates can still enter, which
        // is why pollMin removes every copy equal to the top. Example: with heap [9, 4, 7],
        // pushing 4 inserts it, while pushing 9 or 7 does nothing.
        if (heap.isNotEmpty() && (heap[0] == value || heap[heap.size - 1] == value))
        {
            return
        }
        // The value starts in the new last slot that add reserves; parents are shifted down into
        // the hole until the value's place is found.
        var index = heap.size
        heap.add(value)
        while (index > 0)
        {
            // Parent of index i is (i - 1) / 2 written with an unsigned shift: i = 4 gives (5 ushr
            // 1) - 1 = 1, and i = 2 gives 0.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = heap[parent]
            // Stops below any parent that is greater or equal, which keeps the largest value at
            // index 0.
            if (value <= parentValue)
            {
                break
            }
            heap[index] = parentValue
            index = parent
        }
        // Writes the value once at its final slot instead of swapping at every step. Example: [9,
        // 4, 7] push 8 starts at index 3, parent 1 holds 4 so 4 moves to 3, parent 0 holds 9 so it
        // stops, giving [9, 8, 7, 4].
        heap[index] = value
    }

    // Records the sign-out event, shows the host's loading state, then launches the logout request
    // with the two tokens read from b_2.b; the result is passed to ProfileCallback.
    override fun logout()
    {
        val tracker = AnalyticsTracker.tracker
        tracker.prepare()
        val event = AnalyticsEvent.LOG_OUT
        tracker.prepare()
        AnalyticsTracker.trackProfile(event, "Success")
        // Throws at the cast unless this instance was built around a ProfileFragment.
        val fragment = target as ProfileFragment
        fragment.hostActivity().showLoading()
        val viewModel = fragment.viewModel
        // A missing stored token becomes the text null through Any?.toString, while the refresh
        // token below is passed on as read, possibly null.
        val storedToken: String? = b_2.b.getString("user_firebase_token", null)
        val firebaseToken = storedToken.toString()
        val refreshToken = b_2.b.getString("pref_refresh_token", null)
        // Branch 1 routes the sign-out result to the view model's response stream
        val callback = ProfileCallback(viewModel, 1)
        val repository = viewModel.requestUseCase
        val body = LogoutRequestBody(refreshToken, firebaseToken)
        // The request runs in a coroutine on a scope built from DispatcherHolder.IO; this method
        // returns without waiting for it.
        CoroutineBuilders.launch(
            CoroutineBuilders.createScope(DispatcherHolder.IO),
            null,
            null,
            LogoutTask(repository, body, callback, null),
            3
        )
    }

    override fun bindButtonListener()
    {
        // Kind 21 drives the product-details scanner; every other kind expects target to be an
        // ActionFragment.
        when (kind)
        {
            21 ->
            {
                val fragment = target as OrderProductDetailsFragment
                val activity = fragment.orderProductDetailsActivity
                // Starts scanning only once the host activity and its product both exist;
                // otherwise the call does nothing.
                if (activity != null && activity.product != null)
                {
                    fragment.setupScanner()
                }
            }
            else ->
            {
                val fragment = target as ActionFragment
                fragment.setupScanner()
                // The binding is asserted non-null, so a null binding throws here before the
                // listener is attached.
                val binding = fragment.binding!!
                // Attaches ClickHandler kind 19 to the binding's first view, which must be a
                // Button or the cast throws.
                val listener = ClickHandler(19, fragment)
                (binding.firstView as Button).setOnClickListener(listener)
            }
        }
    }

    override fun onCustomerRequest(orderSelection: OrderSelection)
    {
        val activity = (target as OrderFragment).mActivity
        // A selection without an order id throws here before the activity is called.
        val orderId = orderSelection.orderId!!
        activity.selectOrder(orderId)
    }

    override fun openMap()
    {
        // Sends the first order's store position and name plus one CustomLocation per order to
        // MapActivity; nothing starts when the bundle is null or has no orders.
        val fragment = target as BundleFragment
        val intent = Intent(fragment.hostActivity(), MapActivity::class.java)
        val bundle = fragment.orderBundle
        if (bundle != null)
        {
            // Orders are asserted non-null, so a bundle whose order list is null throws instead of
            // being skipped.
            val orders = bundle.orders!!
            if (orders.isNotEmpty())
            {
                val order = fragment.orderBundle?.orders?.get(0)!!
                intent.putExtra("tag_store_latitude", order.storeLatitude)
                intent.putExtra("tag_store_longitude", order.storeLongitude)
                intent.putExtra("tag_store_name", order.storeName)
                // An ArrayList lets putExtra take the list through its Serializable overload.
                val orderCords = ArrayList<CustomLocation>()
                for (order1 in fragment.orderBundle!!.orders!!)
                {
                    orderCords.add(
                        CustomLocation(
                            order1.orderID,
                            order1.orderLatitude,
                            order1.orderLongitude
                        )
                    )
                }
                intent.putExtra("tag_order_cords", orderCords)
                fragment.hostActivity().startActivity(intent)
            }
        }
    }

    // Flings toward the snap point with a decay animation: the distance is the absolute offset,
    // but its sign comes from the velocity. Example: an offset of -120 with velocity 800 aims at
    // +120.
    override fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onOffsetUpdate: OffsetListener,
        continuation: FlingContinuation
    ): Any?
    {
        // The animation state starts at value 0 with the fling velocity; target supplies the decay
        // spec.
        val animationState = AnimationStates.create(0.0f, velocity, 28)
        val distance = Math.abs(offset)
        return SnapAnimations.animateDecay(
            scope,
            Math.signum(velocity) * distance,
            offset,
            animationState,
            target as DecaySpec,
            onOffsetUpdate,
            continuation
        )
    }

    // Opens the product's details through the activity of the OrderFragment held in target.
    override fun showProductDetails(
        orderProduct: OrderProduct,
        orderProductIndex: Int
    )
    {
        (target as OrderFragment).mActivity.openProductDetails(orderProduct)
    }

    override fun saveMergeFlag(
        orderID: Long,
        orderCheckedForMerge: Boolean
    )
    {
        // The key is derived from the order id and the base name by PreferenceKeys.keyFor, so each
        // order has its own entry.
        val key = PreferenceKeys.keyFor(orderID, "pref_order_checked_for_merge")
        // Stored as the text true or false, not as a boolean, so readers must parse the string.
        val value = orderCheckedForMerge.toString()
        // The cast requires the editor from b_2.b to be a SecurePreferencesEditor.
        val editor = b_2.b.edit() as SecurePreferencesEditor
        editor.putString(key, value)
        // Applies the edit, then refreshes the bundle's adapter so the list redraws with the new
        // flag; a null adapter skips the refresh.
        editor.apply()
        (target as BundleFragment).orderAdapter?.notifyDataSetChanged()
    }

    override fun openDirections()
    {
        val fragment = target as BundleFragment
        val bundle = fragment.orderBundle
        // Needs a bundle with at least one order; a bundle whose order list is null throws on the
        // assertion.
        if (bundle != null && !bundle.orders!!.isEmpty())
        {
            try
            {
                // Only the first order's store coordinates are used; a null coordinate throws a
                // NullPointerException, which the catch below does not handle.
                val storeLatitude = fragment.orderBundle!!.orders!![0].storeLatitude!!
                val storeLongitude = fragment.orderBundle!!.orders!![0].storeLongitude!!
                b_2.G(storeLatitude, storeLongitude, fragment.hostActivity())
            } catch (e: ActivityNotFoundException)
            {
                // Only ActivityNotFoundException is caught; it is printed and the call ends
                // without opening anything.
                e.printStackTrace()
            }
        }
    }

    // Decodes a Data Matrix symbol in three passes: read the codewords from the module grid in
    // placement order, split them into interleaved blocks and correct each with the Reed-Solomon
    // mapper in target, then parse the joined data bytes into text mode by mode. Throws
    // FormatException when counts or values do not fit and ChecksumException when a block cannot
    // be corrected.
    @Throws(ChecksumException::class, FormatException::class)
    fun decodeMatrix(matrix: BitMatrix): DecodeResult
    {
        // ActivityBinding serves as the module parser here: it supplies the version, the mapping
        // matrix, the readMapping matrix and the readModule and readUtah readers.
        val parser = ActivityBinding(matrix)
        val version = parser.version as VersionInfo
        val totalCodewords = version.totalCodewords
        val codewords = ByteArray(totalCodewords)
        val mappingMatrix = parser.mappingMatrix as BitMatrix
        val numRows = mappingMatrix.height
        // Placement starts at row 4, column 0 and walks diagonals; each corner flag makes sure its
        // special layout is read at most once.
        var column = 0
        var corner1Read = false
        var resultOffset = 0
        var corner2Read = false
        var corner3Read = false
        var corner4Read = false
        var row = 4
        var numColumns: Int
        // Reads the codewords in placement order; the four corner layouts are handled apart.
        do
        {
            numColumns = mappingMatrix.width
            // First corner case, reached when the walk lands one row below the grid at column 0;
            // its 8 bits come from the bottom-left row and the top-right column.
            if (row == numRows && column == 0 && !corner1Read)
            {
                var currentByte = 0
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, 2, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 2, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(1, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(2, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(3, numColumns - 1, numRows, numColumns)) 1 else 0)
                codewords[resultOffset++] = currentByte.toByte()
                // Each corner read then continues the walk like an ordinary diagonal step: up two
                // rows and right two columns.
                row -= 2
                column += 2
                corner1Read = true
            }
            else if (row == numRows - 2 && column == 0 && (numColumns and 3) != 0 && !corner2Read)
            {
                // Second corner case at row numRows - 2, column 0, only when the column count is
                // not a multiple of 4.
                var currentByte = 0
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 3, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 2, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 4, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 3, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 2, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(1, numColumns - 1, numRows, numColumns)) 1 else 0)
                codewords[resultOffset++] = currentByte.toByte()
                row -= 2
                column += 2
                corner2Read = true
            }
            else if (row == numRows + 4 && column == 2 && (numColumns and 7) == 0 && !corner3Read)
            {
                // Third corner case at row numRows + 4, column 2, only when the column count is a
                // multiple of 8.
                var currentByte = 0
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 3, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 2, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(1, numColumns - 3, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(1, numColumns - 2, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(1, numColumns - 1, numRows, numColumns)) 1 else 0)
                codewords[resultOffset++] = currentByte.toByte()
                row -= 2
                column += 2
                corner3Read = true
            }
            else if (row == numRows - 2 && column == 0 && (numColumns and 7) == 4 && !corner4Read)
            {
                // Fourth corner case at row numRows - 2, column 0 when the column count leaves 4
                // modulo 8; it cannot clash with the second case, since such counts are multiples
                // of 4.
                var currentByte = 0
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 3, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 2, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 2, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(0, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(1, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(2, numColumns - 1, numRows, numColumns)) 1 else 0)
                currentByte = (currentByte shl 1) or (if (parser.readModule(3, numColumns - 1, numRows, numColumns)) 1 else 0)
                codewords[resultOffset++] = currentByte.toByte()
                row -= 2
                column += 2
                corner4Read = true
            }
            else
            {
                // Ordinary sweeps read 8-module utah shapes; positions outside the grid, or that
                // readMapping reports as set, are skipped.
                val readMapping = parser.readMapping as BitMatrix
                // Sweep upward to the right
                while (true)
                {
                    if (row < numRows && column >= 0 && !readMapping.get(column, row))
                    {
                        codewords[resultOffset++] = parser.readUtah(row, column, numRows, numColumns).toByte()
                    }
                    val nextRow = row - 2
                    val nextColumn = column + 2
                    // Stops before stepping out of range, so row and column keep the last in-range
                    // position.
                    if (nextRow < 0 || nextColumn >= numColumns)
                    {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // Combines the missed diagonal step with the move to the next sweep: row - 2 + 1
                // and column + 2 + 3 give row - 1 and column + 5.
                row--
                column += 5
                // Sweep downward to the left
                while (true)
                {
                    if (row >= 0 && column < numColumns && !readMapping.get(column, row))
                    {
                        codewords[resultOffset++] = parser.readUtah(row, column, numRows, numColumns).toByte()
                    }
                    val nextRow = row + 2
                    val nextColumn = column - 2
                    if (nextRow >= numRows || nextColumn < 0)
                    {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // Likewise after the downward sweep: row + 2 + 3 and column - 2 + 1 give row + 5
                // and column - 1.
                row += 5
                column--
            }
        } while (row < numRows || column < numColumns)
        // A placement count other than the version's total codeword count is reported as a format
        // error.
        if (resultOffset != version.totalCodewords)
        {
            throw FormatException.getFormatInstance()
        }

        // Each group contributes count blocks, each holding dataCodewords data bytes followed by
        // the shared ecCodewords error-correction bytes.
        val ecBlocks = version.ecBlocks
        val blockGroups = ecBlocks.blocks as Array<BlockGroup>
        var totalBlocks = 0
        for (group in blockGroups)
        {
            totalBlocks += group.count
        }
        val dataBlocks = arrayOfNulls<ByteBuf>(totalBlocks)
        val ecCodewords = ecBlocks.ecCodewords
        var blockCount = 0
        for (group in blockGroups)
        {
            for (i in 0 until group.count)
            {
                val dataCodewords = group.dataCodewords
                dataBlocks[blockCount] = ByteBuf(dataCodewords, ByteArray(ecCodewords + dataCodewords))
                blockCount++
            }
        }

        // Lengths are taken from block 0: the rounds below first fill one fewer data byte than
        // that in all blocks, then the last data byte, then the error-correction bytes.
        val longerBlocksNumDataCodewords = dataBlocks[0]!!.codewords.size - ecCodewords
        val shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1
        var codewordsOffset = 0
        // Codewords are interleaved one block per step: with 3 blocks, stream bytes 0, 1 and 2
        // become byte 0 of blocks 0, 1 and 2, and stream byte 3 becomes byte 1 of block 0.
        for (i in 0 until shorterBlocksNumDataCodewords)
        {
            for (j in 0 until blockCount)
            {
                dataBlocks[j]!!.codewords[i] = codewords[codewordsOffset++]
            }
        }
        // Version 24 spreads its remaining codewords over the blocks in a shifted order
        val specialVersion = version.versionNumber == 24
        // In version 24 only the first 8 blocks get this last data byte; in every other version
        // all blocks do.
        val numLongerBlocks = if (specialVersion) 8 else blockCount
        for (j in 0 until numLongerBlocks)
        {
            dataBlocks[j]!!.codewords[shorterBlocksNumDataCodewords] = codewords[codewordsOffset++]
        }
        // max is the full length of block 0, so the error-correction rounds run i from the data
        // length to the end of the block.
        val max = dataBlocks[0]!!.codewords.size
        for (i in longerBlocksNumDataCodewords until max)
        {
            for (j in 0 until blockCount)
            {
                // Version 24 starts the error-correction rounds at block 8 and wraps around, and
                // blocks from index 8 up write one slot lower because they hold one fewer data
                // byte. Example with 10 blocks: j = 0 writes block 8 at i - 1, j = 2 writes block
                // 0 at i.
                val iOffset = if (specialVersion) (j + 8) % blockCount else j
                val jOffset = if (specialVersion && iOffset > 7) i - 1 else i
                dataBlocks[iOffset]!!.codewords[jOffset] = codewords[codewordsOffset++]
            }
        }
        // Every codeword must be used by the blocks; any other count throws
        // IllegalArgumentException rather than a format error.
        if (codewordsOffset != totalCodewords)
        {
            throw IllegalArgumentException()
        }

        var totalBytes = 0
        for (i in 0 until totalBlocks)
        {
            totalBytes += dataBlocks[i]!!.dataCount
        }
        // Holds only data bytes; the error-correction bytes are not copied out.
        val resultBytes = ByteArray(totalBytes)
        for (blockNumber in 0 until totalBlocks)
        {
            val block = dataBlocks[blockNumber]!!
            val codewordBytes = block.codewords
            val numDataCodewords = block.dataCount
            val length = codewordBytes.size
            val codewordsInts = IntArray(length)
            for (i in 0 until length)
            {
                // Bytes are widened to 0 to 255 for the mapper's int array; a raw byte 0xF0 would
                // otherwise be -16.
                codewordsInts[i] = codewordBytes[i].toInt() and 0xff
            }
            // The second argument is the number of error-correction codewords; the copy loop after
            // it relies on decode correcting the array in place.
            try
            {
                (target as Mapper).decode(codewordsInts, codewordBytes.size - numDataCodewords)
            } catch (ignored: ReedSolomonException)
            {
                // A block that cannot be corrected becomes a ChecksumException for the caller.
                throw ChecksumException.getChecksumInstance()
            }
            for (i in 0 until numDataCodewords)
            {
                codewordBytes[i] = codewordsInts[i].toByte()
            }
            // De-interleave
            for (i in 0 until numDataCodewords)
            {
                // Data bytes go back to symbol order: byte i of block b lands at i * totalBlocks +
                // b, so with 3 blocks byte 2 of block 1 goes to index 7.
                resultBytes[i * totalBlocks + blockNumber] = codewordBytes[i]
            }
        }

        // Decode the contents of that stream of bytes
        val bits = BitSource(resultBytes)
        val result = StringBuilder(100)
        val resultTrailer = StringBuilder(0)
        val byteSegments = ArrayList<ByteArray>(1)
        // Modes: 1 pad, 2 ASCII, 3 C40, 4 text, 5 ANSI X12, 6 EDIFACT, 7 base 256
        var mode = 2
        // Each pass decodes one segment in the current mode; non-ASCII segments always hand back
        // to ASCII, and the loop ends on pad mode 1 or when no bits remain.
        do
        {
            // nextMode starts at 6, so the bare break on codeword 240 below latches to EDIFACT.
            var nextMode = 6
            if (mode == 2)
            {
                var upperShift = false
                asciiLoop@ while (true)
                {
                    var oneByte = bits.readBits(8)
                    // Codeword 0 is invalid in ASCII mode.
                    if (oneByte == 0)
                    {
                        throw FormatException.getFormatInstance()
                    }
                    // Values 1 to 128 are characters offset by one, so 66 gives 'A' (65); after
                    // upper shift the value is first raised by 128.
                    if (oneByte <= 128)
                    {
                        if (upperShift)
                        {
                            oneByte += 128
                        }
                        result.append((oneByte - 1).toChar())
                        nextMode = 2
                        break
                    }
                    // 129 is padding: switching to mode 1 ends decoding.
                    if (oneByte == 129)
                    {
                        nextMode = 1
                        break
                    }
                    // Values 130 to 229 encode two digits with a leading zero when needed: 135
                    // gives 05 and 229 gives 99.
                    if (oneByte <= 229)
                    {
                        val value = oneByte - 130
                        if (value < 10)
                        {
                            result.append('0')
                        }
                        result.append(value)
                    }
                    else
                    {
                        when (oneByte)
                        {
                            // 230, 231, 238 and 239 latch to C40, base 256, X12 and text, as the
                            // mode legend above lists.
                            230 ->
                            {
                                nextMode = 3
                                break@asciiLoop
                            }
                            231 ->
                            {
                                nextMode = 7
                                break@asciiLoop
                            }
                            // 232 is written as the group separator 0x1D.
                            232 -> result.append('\u001d')
                            // 233, 234 and 241 are accepted and produce no output.
                            233, 234, 241 ->
                            {
                            }
                            // Upper shift raises only the next character; it stays set across
                            // digit pairs and ignored codewords until a character uses it.
                            235 -> upperShift = true
                            236 ->
                            {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            237 ->
                            {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            238 ->
                            {
                                nextMode = 5
                                break@asciiLoop
                            }
                            239 ->
                            {
                                nextMode = 4
                                break@asciiLoop
                            }
                            240 -> break@asciiLoop
                            else ->
                            {
                                // 254 is accepted only when no bits remain after it; any other
                                // unlisted value is a format error.
                                if (oneByte != 254 || bits.available() != 0)
                                {
                                    throw FormatException.getFormatInstance()
                                }
                            }
                        }
                    }
                    // Running out of bits ends the segment in ASCII, so the outer loop stops.
                    if (bits.available() <= 0)
                    {
                        nextMode = 2
                        break
                    }
                }
                mode = nextMode
            }
            else
            {
                // EnumHelper.ordinal maps the mode number to the value tested below; the branch
                // labels pair 2 to 6 with C40, text, X12, EDIFACT and base 256.
                val modeOrdinal = EnumHelper.ordinal(mode)
                if (modeOrdinal == 2)
                {
                    // C40
                    val cValues = IntArray(3)
                    // upperShift raises only the next character by 128; shift records the set
                    // chosen by the previous value, 0 meaning none and 1 to 3 the shift sets.
                    var upperShift = false
                    var shift = 0
                    do
                    {
                        // Exactly one byte left ends the segment, and that byte is read again in
                        // ASCII mode.
                        if (bits.available() == 8)
                        {
                            break
                        }
                        val firstByte = bits.readBits(8)
                        // 254 unlatches back to ASCII.
                        if (firstByte == 254)
                        {
                            break
                        }
                        // Every two bytes carry three values, which parseTwoBytes writes into
                        // cValues.
                        CharsetTables.parseTwoBytes(firstByte, bits.readBits(8), cValues)
                        for (i in 0 until 3)
                        {
                            val cValue = cValues[i]
                            if (shift != 0)
                            {
                                if (shift != 1)
                                {
                                    if (shift != 2)
                                    {
                                        if (shift != 3)
                                        {
                                            throw FormatException.getFormatInstance()
                                        }
                                        // Shift 3 writes cValue + 96, so 1 gives 'a'; with upper
                                        // shift it writes cValue + 224.
                                        if (!upperShift)
                                        {
                                            result.append((cValue + 96).toChar())
                                        }
                                        else
                                        {
                                            result.append((cValue + 224).toChar())
                                            upperShift = false
                                        }
                                    }
                                    else if (cValue >= 27)
                                    {
                                        // In shift 2, 27 writes the group separator and 30 sets
                                        // upper shift; 28, 29 and any value above 30 are rejected.
                                        if (cValue != 27)
                                        {
                                            if (cValue != 30)
                                            {
                                                throw FormatException.getFormatInstance()
                                            }
                                            upperShift = true
                                        }
                                        else
                                        {
                                            result.append('\u001d')
                                        }
                                    }
                                    else
                                    {
                                        // Shift 2 values below 27 come from C40_SHIFT2_SET.
                                        val c40char = CharsetTables.C40_SHIFT2_SET[cValue]
                                        if (!upperShift)
                                        {
                                            result.append(c40char)
                                        }
                                        else
                                        {
                                            result.append(c40char + 128)
                                            upperShift = false
                                        }
                                    }
                                }
                                else if (!upperShift)
                                {
                                    // Shift 1 writes the value itself as a character, raised by
                                    // 128 after upper shift.
                                    result.append(cValue.toChar())
                                }
                                else
                                {
                                    result.append((cValue + 128).toChar())
                                    upperShift = false
                                }
                                // A shift covers one value only.
                                shift = 0
                            }
                            else if (cValue < 3)
                            {
                                // Values 0, 1 and 2 select shift sets 1, 2 and 3 for the next
                                // value and write nothing.
                                shift = cValue + 1
                            }
                            else
                            {
                                // Basic values 3 to 39 come from C40_BASIC_SET; 40 and above are
                                // rejected.
                                if (cValue >= 40)
                                {
                                    throw FormatException.getFormatInstance()
                                }
                                val c40char = CharsetTables.C40_BASIC_SET[cValue]
                                if (upperShift)
                                {
                                    result.append(c40char + 128)
                                    upperShift = false
                                }
                                else
                                {
                                    result.append(c40char)
                                }
                            }
                        }
                    } while (bits.available() > 0)
                }
                else if (modeOrdinal == 3)
                {
                    // Text
                    val cValues = IntArray(3)
                    // Text mode has the same shift structure as C40 but reads the TEXT tables, and
                    // its shift 3 set is a table of 32 entries instead of an offset.
                    var upperShift = false
                    var shift = 0
                    do
                    {
                        if (bits.available() == 8)
                        {
                            break
                        }
                        val firstByte = bits.readBits(8)
                        if (firstByte == 254)
                        {
                            break
                        }
                        CharsetTables.parseTwoBytes(firstByte, bits.readBits(8), cValues)
                        for (i in 0 until 3)
                        {
                            val cValue = cValues[i]
                            if (shift != 0)
                            {
                                if (shift != 1)
                                {
                                    if (shift != 2)
                                    {
                                        if (shift != 3)
                                        {
                                            throw FormatException.getFormatInstance()
                                        }
                                        // Shift 3 values of 32 or more would fall outside
                                        // TEXT_SHIFT3_SET and are rejected.
                                        if (cValue >= 32)
                                        {
                                            throw FormatException.getFormatInstance()
                                        }
                                        val textChar = CharsetTables.TEXT_SHIFT3_SET[cValue]
                                        if (!upperShift)
                                        {
                                            result.append(textChar)
                                        }
                                        else
                                        {
                                            result.append(textChar + 128)
                                            upperShift = false
                                        }
                                    }
                                    else if (cValue >= 27)
                                    {
                                        if (cValue != 27)
                                        {
                                            if (cValue != 30)
                                            {
                                                throw FormatException.getFormatInstance()
                                            }
                                            upperShift = true
                                        }
                                        else
                                        {
                                            result.append('\u001d')
                                        }
                                    }
                                    else
                                    {
                                        val textChar = CharsetTables.TEXT_SHIFT2_SET[cValue]
                                        if (!upperShift)
                                        {
                                            result.append(textChar)
                                        }
                                        else
                                        {
                                            result.append(textChar + 128)
                                            upperShift = false
                                        }
                                    }
                                }
                                else if (!upperShift)
                                {
                                    result.append(cValue.toChar())
                                }
                                else
                                {
                                    result.append((cValue + 128).toChar())
                                    upperShift = false
                                }
                                shift = 0
                            }
                            else if (cValue < 3)
                            {
                                shift = cValue + 1
                            }
                            else
                            {
                                if (cValue >= 40)
                                {
                                    throw FormatException.getFormatInstance()
                                }
                                val textChar = CharsetTables.TEXT_BASIC_SET[cValue]
                                if (upperShift)
                                {
                                    result.append(textChar + 128)
                                    upperShift = false
                                }
                                else
                                {
                                    result.append(textChar)
                                }
                            }
                        }
                    } while (bits.available() > 0)
                }
                else if (modeOrdinal == 4)
                {
                    // ANSI X12
                    val cValues = IntArray(3)
                    do
                    {
                        if (bits.available() == 8)
                        {
                            break
                        }
                        val firstByte = bits.readBits(8)
                        if (firstByte == 254)
                        {
                            break
                        }
                        CharsetTables.parseTwoBytes(firstByte, bits.readBits(8), cValues)
                        for (i in 0 until 3)
                        {
                            val cValue = cValues[i]
                            // 0 to 3 give CR, '*', '>' and space; 4 to 13 give '0' to '9' (4 + 44
                            // = 48); 14 to 39 give 'A' to 'Z' (14 + 51 = 65); 40 and above are
                            // rejected.
                            when (cValue)
                            {
                                0 -> result.append('\r')
                                1 -> result.append('*')
                                2 -> result.append('>')
                                3 -> result.append(' ')
                                else ->
                                {
                                    if (cValue < 14)
                                    {
                                        result.append((cValue + 44).toChar())
                                    }
                                    else
                                    {
                                        if (cValue >= 40)
                                        {
                                            throw FormatException.getFormatInstance()
                                        }
                                        result.append((cValue + 51).toChar())
                                    }
                                }
                            }
                        }
                    } while (bits.available() > 0)
                }
                else if (modeOrdinal == 5)
                {
                    // EDIFACT
                    edifactLoop@ while (bits.available() > 16)
                    {
                        // Four 6-bit values fill three bytes; the outer loop runs only while more
                        // than 16 bits remain.
                        for (i in 0 until 4)
                        {
                            var edifactValue = bits.readBits(6)
                            // Unlatch: skip the rest of the current byte
                            if (edifactValue == 31)
                            {
                                // bitOffset is the position inside the current byte; the rest of
                                // that byte is skipped so the next segment starts on a byte
                                // boundary, then decoding returns to ASCII.
                                val bitsLeft = 8 - bits.bitOffset
                                if (bitsLeft != 8)
                                {
                                    bits.readBits(bitsLeft)
                                }
                                break@edifactLoop
                            }
                            // Values without bit 0x20 get 0x40 added, so 1 becomes 'A' (65) while
                            // 33 stays '!'.
                            if ((edifactValue and 0x20) == 0)
                            {
                                edifactValue = edifactValue or 0x40
                            }
                            result.append(edifactValue.toChar())
                        }
                        if (bits.available() <= 0)
                        {
                            break
                        }
                    }
                }
                else
                {
                    if (modeOrdinal != 6)
                    {
                        throw FormatException.getFormatInstance()
                    }
                    // Base 256
                    var codewordPosition = bits.byteOffset
                    // The length byte and each data byte are unrandomized with a position derived
                    // from byteOffset, which position tracks from here on.
                    val firstByte = bits.readBits(8)
                    var position = codewordPosition + 2
                    var count = CharsetTables.unrandomize255(firstByte, codewordPosition + 1)
                    // A length of 0 means the segment runs to the end of the data.
                    if (count == 0)
                    {
                        count = bits.available() / 8
                    }
                    else if (count >= 250)
                    {
                        // Lengths of 250 and up take a second byte: (first - 249) * 250 + second,
                        // so 251 followed by 10 gives 510.
                        count -= 249
                        val secondByte = bits.readBits(8)
                        // Data positions then start after both length bytes.
                        codewordPosition += 3
                        count = count * 250 + CharsetTables.unrandomize255(secondByte, position)
                        position = codewordPosition
                    }
                    if (count < 0)
                    {
                        throw FormatException.getFormatInstance()
                    }
                    val newBytes = ByteArray(count)
                    var i = 0
                    while (i < count)
                    {
                        // Fewer bytes than the length claims is a format error.
                        if (bits.available() < 8)
                        {
                            throw FormatException.getFormatInstance()
                        }
                        newBytes[i] = CharsetTables.unrandomize255(bits.readBits(8), position).toByte()
                        i++
                        position++
                    }
                    // The raw bytes are kept as a segment and also appended as ISO-8859-1 text,
                    // one char per byte.
                    byteSegments.add(newBytes)
                    try
                    {
                        result.append(String(newBytes, charset("ISO8859_1")))
                    } catch (uee: UnsupportedEncodingException)
                    {
                        throw IllegalStateException("Platform does not support required encoding: $uee")
                    }
                }
                // Every non-ASCII segment hands back to ASCII.
                mode = 2
            }
        } while (mode != 1 && bits.available() > 0)

        if (resultTrailer.length > 0)
        {
            result.append(resultTrailer)
        }
        val text = result.toString()
        // Segments are null rather than empty when no base 256 data occurred.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        // Returns the corrected data bytes together with the decoded text.
        return DecodeResult(resultBytes, text, segments, null)
    }

    // Reads the columns from the QuerySources in target and builds a QueryResult; the arguments
    // are passed in a different order than they are read, so keep them matching QueryResult's
    // parameters when editing.
    override fun buildResult(): Any
    {
        val instance = QueryResult.instance
        val bindings = target as query.QuerySources
        val orderIdField = bindings.orderId as Field
        val remainingRefusedSlot = bindings.remainingRefused as ResultSlot
        val remainingPackedSlot = bindings.remainingPacked as ResultSlot
        val remainingCouldNotPickSlot = bindings.remainingCouldNotPick as Field
        val remainingToBePackedField = bindings.remainingToBePacked as Field
        val demandOfProductsenteredField = bindings.demandOfProductsEntered as Field
        // The product list is cast to y0_2 and the other values to Field or ResultSlot; a binding
        // of another type throws here.
        val productListField = bindings.productList as y0_2
        return QueryResult(
            orderIdField,
            remainingCouldNotPickSlot,
            remainingToBePackedField,
            demandOfProductsenteredField,
            remainingRefusedSlot,
            remainingPackedSlot,
            productListField
        )
    }

    // Builds the fetcher from the ContentResolver in target and the uri; build passes this object
    // to UriLoader as its FetcherHandler.
    override fun openFetcher(uri: Uri): DataFetcher<*>
    {
        return a_2(target as ContentResolver, uri, 0)
    }

    // Returns a state that is already true when the holder's load state is 1; otherwise a false
    // state, handed together with this object to an EmojiLoadCallback registered on the holder.
    fun stateFlow(): StateValue
    {
        val holder = ContextHolder.get()
        val state: StateValue
        if (holder.loadState() == 1)
        {
            state = MutableStateCopy(true)
        }
        else
        {
            val stateDelegate = StateHelpers.mutableStateOf(false, EqualityPolicies.defaultPolicy)
            holder.registerCallback(EmojiLoadCallback(stateDelegate, this))
            state = stateDelegate
        }
        return state
    }

    fun hideKeyboard()
    {
        // A null target makes this a no-op; otherwise the view's window token is used to hide the
        // input method, with no flags.
        val view = target as View? ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hasItem(i: Int): Boolean
    {
        // Negative or out-of-range indexes return false instead of throwing; in range, the result
        // is true only if the entry at i has a node.
        if (i >= 0)
        {
            val holder = target as DobInputViewHolder
            if (i < holder.count)
            {
                val entry = holder.entryAt(i).value as NodeEntry
                return entry.node != null
            }
        }
        return false
    }

    // Runs the crash report for an uncaught exception and blocks the calling thread until the
    // report task ends or the wait fails.
    fun handleUncaughtException(
        settings: SettingsProvider,
        t: Thread,
        ex: Throwable
    )
    {
        val controller = target as CrashReportController
        // Locking the controller makes crashes from several threads run one after another.
        synchronized(controller) {
            val message = "Handling uncaught exception \"$ex\" from thread ${t.name}"
            // Logs only when the tag is loggable at debug level.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val now = System.currentTimeMillis()
            val worker = controller.workers.commonWorker
            val handlerTask = UncaughtExceptionTask(controller, now, ex, t, settings)
            // Chaining onto the worker's tail under its lock keeps tasks in submission order;
            // replacing the tail makes the next submission wait for this one.
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueWith(worker.executor, TaskContinuation(11, handlerTask))
                worker.tail = next
                next
            }
            try
            {
                // Waiting keeps the crashing thread alive until the report task ends; a timeout or
                // any other failure is logged and the method returns.
                TaskUtils.await(task)
            } catch (timeoutException: TimeoutException)
            {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception)
            {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    // Turns the new records into entries that pair each current value with the previous one for
    // the same id, kept between calls in the ResultHolder in target.
    fun buildCacheEntries(
        result: c_2,
        status: PositionConverter
    ): ResultPair
    {
        val records = result.b as ArrayList<*>
        val changes = ResultHolder(records.size)
        val count = records.size
        for (index in 0 until count)
        {
            val record = records[index] as FrameMetricsRecord
            val id = record.id
            val previous = target as ResultHolder
            val snapshot = previous.get(id) as FrameMetricsSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A record with no stored snapshot uses its own time and position as previous, with
            // previous down false, so its entry shows no movement but a change from not pressed.
            if (snapshot == null)
            {
                previousUptime = record.uptime
                previousPosition = record.position
                previousDown = false
            }
            else
            {
                // The stored screen position is converted with the converter passed to this call.
                previousPosition = status.screenToLocal(snapshot.screenPosition)
                previousUptime = snapshot.uptime
                previousDown = snapshot.down
            }
            changes.put(
                record.id,
                FrameMetricsEntry(
                    record.id,
                    record.uptime,
                    record.position,
                    record.down,
                    record.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    record.type,
                    record.history,
                    record.scrollDelta,
                    record.originalPosition
                )
            )
            // Remember where each pressed pointer was, forget released ones
            if (record.down)
            {
                // The snapshot keeps the uptime, screen position and down state for the next call.
                previous.put(record.id, FrameMetricsSnapshot(record.uptime, record.screenPosition, record.down))
            }
            else
            {
                // A released id is forgotten, so if it appears again it starts with no previous
                // snapshot.
                previous.remove(record.id)
            }
        }
        // Returns the new entries together with the input result.
        return ResultPair(changes, result)
    }

    // Copies each entry into the LinkedHashMap in target, storing primitive arrays as boxed
    // arrays; a null value is stored as null.
    fun storeValues(values: HashMap<String, Any?>)
    {
        for (entry in values.entries)
        {
            val key = entry.key
            var value = entry.value
            val map = target as LinkedHashMap<String, Any?>
            if (value != null)
            {
                val type = value::class
                // Primitive arrays are stored as boxed arrays; other supported types are kept as they are
                if (type != Boolean::class &&
                    type != Byte::class &&
                    type != Int::class &&
                    type != Long::class &&
                    type != Float::class &&
                    type != Double::class &&
                    type != String::class &&
                    type != Array<Boolean>::class &&
                    type != Array<Byte>::class &&
                    type != Array<Int>::class &&
                    type != Array<Long>::class &&
                    type != Array<Float>::class &&
                    type != Array<Double>::class &&
                    type != Array<String>::class
                )
                {
                    // Example: an IntArray of 1, 2 becomes an Array<Int>; any other type, such as
                    // a List, throws with its key, and entries already copied stay in the map.
                    value = when (type)
                    {
                        BooleanArray::class -> (value as BooleanArray).toTypedArray()
                        ByteArray::class -> (value as ByteArray).toTypedArray()
                        IntArray::class -> (value as IntArray).toTypedArray()
                        LongArray::class -> (value as LongArray).toTypedArray()
                        FloatArray::class -> (value as FloatArray).toTypedArray()
                        DoubleArray::class -> (value as DoubleArray).toTypedArray()
                        else -> throw IllegalArgumentException("Key $key has invalid type $type")
                    }
                }
            }
            map[key] = value
        }
    }

    fun requestFocusSafely()
    {
        // A null target returns at once.
        val view = target as View? ?: return
        val targetView = when
        {
            // A text editor, or a view in edit mode, takes focus itself; otherwise the window's
            // currently focused view is used, falling back to the root content view.
            view.isInEditMode || view.onCheckIsTextEditor() ->
            {
                view.requestFocus()
                view
            }
            else ->
            {
                view.rootView.findFocus()
            }
        } ?: view.rootView.findViewById<View>(android.R.id.content)
        // The runnable is posted only when the chosen view's window has focus, and it runs later
        // through the view's message queue, not now.
        if (targetView != null && targetView.hasWindowFocus())
            targetView.post(FocusRunnable(targetView, 0))
    }

    /** Removes every copy of the top value of the heap held in [target] and returns it. */
    fun pollMin(): Int
    {
        // Throws at the cast unless target is the Int list that push maintains.
        val queue = target as MutableList<Int>
        if (queue.size <= 0)
        {
            // An empty list goes to StateHelpers.fail before index 0 is read.
            StateHelpers.fail("Set is empty")
        }
        // Index 0 holds the largest value, because push keeps a max-heap.
        val min = queue[0]
        // Repeats while the new top still equals the removed value, so duplicates that push let in
        // all leave together. Example: [7, 7, 3] returns 7 and leaves [3].
        while (!queue.isEmpty() && queue[0] == min)
        {
            // Moves the last element to the root and drops the last slot; with one element left
            // this empties the list.
            queue[0] = queue.last()

            queue.removeAt(queue.size - 1)
            val q = queue.size
            // Only indexes below size / 2 have a child, so the sift stops there.
            val half = queue.size ushr 1
            var idx = 0
            while (idx < half)
            {
                val currentValue = queue[idx]

                // Infix shl binds more loosely than +, so this is (idx + 1) * 2, the second child;
                // rightIdx - 1 is the first child.
                val rightIdx = idx + 1 shl 1

                val rightValue = queue[rightIdx - 1]

                // The second child exists only when rightIdx is below the size; if it is the
                // larger child, only it is compared with the parent.
                if (rightIdx < q)
                {
                    val rightRight = queue[rightIdx]
                    if (rightRight > rightValue)
                    {
                        if (rightRight > currentValue)
                        {
                            queue[idx] = rightRight
                            queue[rightIdx] = currentValue
                            idx = rightIdx
                            continue
                        }
                        // The larger child is not above the parent, so heap order holds and the
                        // sift stops.
                        break
                    }
                }
                // Otherwise the first child is the candidate: swap it up and continue if it is
                // larger than the parent.
                if (rightValue > currentValue)
                {
                    queue[idx] = rightValue
                    queue[rightIdx - 1] = currentValue
                    idx = rightIdx - 1
                }
                else
                    break
            }
        }
        return min
    }

    // Kind 24 loads resources through a Uri-to-AssetFileDescriptor loader taken from the factory;
    // any other kind returns a UriLoader over this object, whose openFetcher uses the
    // ContentResolver in target.
    override fun build(factory: MultiModelLoaderFactory): ModelLoader
    {
        return when (kind)
        {
            24 ->
            {
                val loader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                ResourceLoader(resources, loader)
            }

            else -> UriLoader(this)
        }
    }

    /**
     * The camera was granted, so the screen's scanner starts (see bindButtonListener): kind 21 the
     * scan-to-pick screen, kind 29 the add-product scan screen.
     */
    override fun proceed() = bindButtonListener()
}
