/*
 * Bundles many unrelated zero-argument actions into one function object: the constructor stores a
 * subject, a branch number and a payload, and invoke picks an action by branch, casting subject
 * and payload to the types that branch expects. Each branch reads only these three fields, so a
 * caller must pair each branch number with matching subject and payload types, or the casts throw
 * ClassCastException. Branches that only cause effects return Unit, while others return a file, a
 * view model factory, a Boolean or an interpolated list of path nodes. The secondary constructor
 * builds the scheduling branch from a scheduler and a work request.
 */
package app.dispatch2

import android.content.Context
import android.widget.EditText
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.s_2
import animation.ScrollState
import app.click.FieldTextWatcher
import app.factoryowner.FactoryOwnerFragment
import app.lazyowner.LazyOwnerFragment
import app.order.OrderDetailsFragment
import app.orderdetails2.OrderProductDetailsFragment
import app.orders.manualreason.ManualReasonFragment
import app.picker.orders.OrderDetailFragment
import app.scan.BarcodeScanFragment
import app.state.SwipeDirection
import app.ui2.BranchProductsFragment
import changes.ChangeEvent
import changes.ChangeHandler
import constraints.NetworkCallback
import constraints.NetworkCallbackHolder
import constraints.NetworkTag
import consumers.Consumer
import controllers.Listener
import controllers.ListenerHolder
import dismissstates.DismissState
import dismissvalues.DismissValue
import envelope.EnvelopeView
import java.io.File
import java.util.UUID
import jobs.JobQueue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.Bounds
import layout.Density
import mathutil.lerp
import observers.RegisteredObserver
import pathnodes.PathArc
import pathnodes.PathArcRelative
import pathnodes.PathArcTo
import pathnodes.PathClosePath
import pathnodes.PathCubic
import pathnodes.PathCubicTo
import pathnodes.PathGroup
import pathnodes.PathHorizontalTo
import pathnodes.PathMoveTo
import pathnodes.PathNode
import pathnodes.PathQuadraticTo
import pathnodes.PathReflectiveCurve
import pathnodes.PathRelativeCurve
import pathnodes.PathRelativeHorizontal
import pathnodes.PathRelativeLineTo
import pathnodes.PathRelativeMoveTo
import pathnodes.PathRelativeQuadratic
import pathnodes.PathSmoothCubic
import pathnodes.PathSmoothQuad
import pathnodes.PathVerticalTo
import runtime.MutableState
import runtime.ObjectCollector
import scatter.ObjectSet
import scheduling.Scheduler
import scheduling.WorkRequest
import sheets.SheetHost
import sheets.SheetTarget
import sheets.SheetTargetChange
import sheets.SheetValue
import sheets.StateHolder
import vectoranimation.KeyframeGroup
import vectoranimation.PathData
import work.Logger
import workimpl.SchedulerUtils
import workimpl.WorkManagerImpl
import workutils.WorkCancellation

/**
 * subject is the receiver a branch acts on and payload its argument; neither is checked until
 * invoke casts it.
 */
class DispatchLambda(
    val subject: Any?,
    val branch: Int,
    val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes branch to 19, so invoke calls schedule on the scheduler with the request.
     */
    constructor(scheduler: Scheduler, request: WorkRequest, flag: Boolean) : this(scheduler, 19, request)

    /**
     * Any branch number outside 0 to 23 falls through to the keyframe interpolation at the end, so
     * a mistyped branch fails on a cast there rather than doing nothing.
     */
    override fun invoke(): Any? = when (branch) {
    0 -> (subject as Context).run {
    // Only the path is built and nothing is created on disk; a name of settings gives a path
    // ending in datastore/settings.preferences_pb under the app's files directory.
    File(
    /* parent = */ applicationContext.filesDir,
    /* child = */ "datastore/${(payload as DataStoreName).name}.preferences_pb"
    )
    }
    1 -> {
    Logger.get().debug(NetworkTag.TAG, "NetworkRequestConstraintController unregister callback")
    (subject as NetworkCallbackHolder).connectivityManager.unregisterNetworkCallback(payload as NetworkCallback)
    Unit
    }
    // Reading value forces the lazy owner; if that owner supplies a default factory it is used,
    // otherwise the fragment's own default factory. The same fallback is repeated in the other
    // factory branches, each with a different fragment type.
    2 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as OrderDetailFragment).defaultViewModelProviderFactory
    }
    3 -> {
    val registry = (subject as ListenerHolder).registry
    val listener = payload as Listener
    // The emptiness check runs under the same lock as the removal, so no other thread can add a
    // listener between the two steps. onLastListenerRemoved runs only when this call actually
    // removed the listener and left the list empty; removing an absent or already removed listener
    // changes nothing.
    synchronized(registry.lock) {
    if (registry.listeners.remove(listener)) {
    if (registry.listeners.isEmpty()) registry.onLastListenerRemoved()
    }
    }
    Unit
    }
    4 -> {
    (subject as EditText).removeTextChangedListener(payload as FieldTextWatcher)
    Unit
    }
    5 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as OrderDetailsFragment).defaultViewModelProviderFactory
    }
    // The launch happens only when expandCheck accepts the partially expanded value, and the
    // animation runs in a coroutine on the given scope, so invoke returns before it ends. The
    // branch returns true either way, so its result says nothing about whether an animation
    // started.
    6 -> {
    val host = subject as SheetHost
    ((host.state.expandCheck(SheetValue.PartiallyExpanded))).let expand@{
    if (!it) return@expand
    (payload as CoroutineScope).launch {
    host.state.peekAnimTo(SheetValue.PartiallyExpanded)
    }
    }
    true
    }
    7 -> {
    val holder = payload as StateHolder<*>
    val current = holder.value
    val target = subject as SheetTarget
    // Acts only when the target differs from the holder's current value: queued updates matching a
    // change toward this target with the value 1 are removed, then the holder's disposable is
    // disposed if one is set.
    if (target != current) {
    holder.updates.removeAll(SheetTargetChange(target, 1))
    holder.disposable?.dispose()
    }
    Unit
    }
    8 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as OrderProductDetailsFragment).defaultViewModelProviderFactory
    }
    9 -> {
    val sliderState = (subject as EnvelopeView).sliderState
    val mapper = subject.valueMapper()
    val value = mapper.mapToFloat(payload)
    // A NaN mapping skips the binding update and the focus clearing, but applyValue still runs
    // with the raw payload in both cases.
    if (!value.isNaN()) {
    val target = sliderState.binding
    target.startValue.setFloat(value)
    target.endValue.setFloat(0f)
    subject.setFocus(null)
    }
    subject.applyValue(payload)
    Unit
    }
    10 -> {
    val workManager = subject as WorkManagerImpl
    val database = workManager.workDatabase
    (payload as UUID).run {
    // If cancelWork throws, finally still ends the transaction without marking it successful, and
    // the exception skips the rescheduling below.
    database.beginTransaction()
    try {
    WorkCancellation.cancelWork(workManager, this@run.toString())
    database.setTransactionSuccessful()
    } finally {
    database.endTransaction()
    }
    }
    // Rescheduling runs only after the transaction has ended, so the schedulers see the committed
    // cancellation.
    SchedulerUtils.scheduleAll(
    context = workManager.context,
    workDatabase = workManager.workDatabase,
    schedulers = workManager.schedulers,
    )
    Unit
    }
    11 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as LazyOwnerFragment).defaultViewModelProviderFactory
    }
    12 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as ManualReasonFragment).defaultViewModelProviderFactory
    }
    13 -> {
    // Walks the metadata groups and hands the element of every occupied slot to the collector
    val set = subject as ObjectSet<*>
    val keys = set.keys
    val metadata = set.metadata
    // Because lastIndex is two less than the metadata length, the final metadata word is never
    // read as a group, and an array of fewer than two words means nothing is visited.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
    var i = 0
    while (true) {
    var slot = metadata[i]
    // Only groups that pass this mask test are scanned slot by slot; the others are skipped whole.
    if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
    // count is 8 for every group before lastIndex. At i == lastIndex, (0).inv() is -1, whose top
    // bit shifted down gives 1, so count is 7, and the break after the slot loop ends the walk
    // there.
    val count = 8 - ((i - lastIndex).inv() ushr 31)
    for (j in 0 until count) {
    // A low byte below 128 counts as occupied. The key index is the group index times 8 plus the
    // slot position, so group 2, slot 3 reads key 19.
    if ((slot and 0xffL) < 128L) {
    val element = keys[(i shl 3) + j]
    (payload as ObjectCollector).collect(element)
    }
    // Moves the next slot's byte into the low eight bits.
    slot = slot shr 8
    }
    if (count != 8) break
    }
    if (i == lastIndex) break
    i += 1
    }
    }
    Unit
    }
    14 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as FactoryOwnerFragment).defaultViewModelProviderFactory
    }
    15 -> {
    (subject as s_2).c(payload as RegisteredObserver)
    Unit
    }
    16 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as BranchProductsFragment).defaultViewModelProviderFactory
    }
    17 -> {
    (payload as Lazy<ViewModelStoreOwner>).value.let { it as? HasDefaultViewModelProviderFactory }?.run { defaultViewModelProviderFactory }
    ?: (subject as BarcodeScanFragment).defaultViewModelProviderFactory
    }
    18 -> {
    // The predicate decides from the current dismiss value whether to pop. If this state's own
    // back stack is empty, the pop goes to the parent's back stack when there is a parent with
    // items; otherwise nothing changes. Every pop also sets that stack's direction state to Pop.
    val dismissState = payload as DismissState
    val value = dismissState.currentValue.value
    if ((subject as (DismissValue) -> Boolean).invoke(value)) {
    val stack = dismissState.backStack
    if (stack.hasItems) {
    stack.items.removeLast()
    (stack.state as MutableState<SwipeDirection>).value = SwipeDirection.Pop
    } else {
    dismissState.parent?.backStack?.apply {
    if (hasItems) {
    items.removeLast()
    (state as MutableState<SwipeDirection>).value = SwipeDirection.Pop
    }
    }
    }
    }
    Unit
    }
    19 -> {
    (subject as Scheduler).schedule(payload as WorkRequest)
    Unit
    }
    20 -> {
    (subject as JobQueue).enqueue(payload as WorkRequest, false)
    Unit
    }
    21 -> {
    (subject as ChangeHandler).onChange(payload as ChangeEvent)
    Unit
    }
    22 -> {
    (subject as Ref.ObjectRef<Bounds>).element = (payload as Density).toBounds()
    Unit
    }
    23 -> {
    (subject as Consumer<Any?>).accept(payload)
    Unit
    }
    else -> {
    // Interpolates the path nodes between the two path keyframes around the current progress
    val progressFraction = (payload as ScrollState).offset.value.toFloat()
    // Picks the last keyframe that has already started; if none has, the last keyframe is used,
    // and an empty keyframe list makes last() throw NoSuchElementException.
    var keyframe = (subject as KeyframeGroup).keyframes.
    findLast { it.start <= progressFraction }
    ?: (subject as KeyframeGroup).keyframes.last()
    // t is the progress measured in keyframe durations; with start 100, duration 200 and progress
    // 450, t is 1.75.
    var t = (progressFraction - keyframe.start) / keyframe.duration
    if (keyframe.repeatCount != 0) {
    var numOddIterations = 0
    // Whole iterations are stripped off, so 1.75 becomes 0.75 with one iteration counted, and
    // repeat mode 2 then mirrors it to 0.25. Without repeats, t can stay above 1, and the pair
    // fraction below is clamped instead.
    while (t > 1.0f) {
    t -= 1.0f
    numOddIterations++
    }
    if (keyframe.repeatMode == 2 &&
    numOddIterations % 2 != 0
    ) {
    t = 1.0f - t
    }
    }
    val pathKeyframes = (keyframe.values as PathData).keyframes
    val iterator = pathKeyframes.iterator()
    // index stops at the first path keyframe whose fraction is at least t; with fractions 0, 0.5
    // and 1 and t of 0.75 it stops at 2, which the decrement turns into the pair 1 and 2.
    var index = 0
    while (true) {
    if (!iterator.hasNext()) {
    index = pathKeyframes.size - 1
    break
    }
    if (iterator.next().fraction >= t) break
    index++
    }
    // A match at index 0 falls back to the pair 0 and 1, and no match at all uses the last pair. At
    // least two path keyframes are needed, or index + 1 is out of range.
    if (--index < 0) index = 0
    val firstPathNodes = pathKeyframes[index].pathNodes
    val secondPathNodes = pathKeyframes[index + 1].pathNodes
    val easing = pathKeyframes[index + 1].easing
    // For that pair, fraction is (0.75 - 0.5) / (1 - 0.5) = 0.5.
    var fraction = (t - pathKeyframes[index].fraction) /
    (pathKeyframes[index + 1].fraction - pathKeyframes[index].fraction)
    // Clamping keeps a t outside the pair's range, as happens with the fallback pairs, from
    // extrapolating past either shape.
    if (fraction < 0.0f) fraction = 0.0f
    if (fraction > 1.0f) fraction = 1.0f
    // The easing belongs to the second keyframe of the pair, so it shapes the approach to that
    // keyframe.
    val easedT = easing.transform(fraction)
    // Nodes beyond the shorter list are dropped, so the result has the shorter length.
    val nodeCount = minOf(firstPathNodes.size, secondPathNodes.size)
    val list = ArrayList<PathNode>(nodeCount)
    for (i in 0 until nodeCount) {
    val firstNode = firstPathNodes[i]
    val secondNode = secondPathNodes[i]
    // Nodes are matched by position. Each branch requires the second node to be of the same type,
    // throws IllegalArgumentException otherwise, and interpolates every coordinate with the same
    // eased fraction.
    val interpolateNode = when {
    firstNode is PathCubicTo -> {
    if (secondNode !is PathCubicTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathCubicTo(
    lerp(firstNode.x, secondNode.x, easedT),
    lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathMoveTo -> {
    if (secondNode !is PathMoveTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathMoveTo(
    lerp(firstNode.x, secondNode.x, easedT),
    lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathQuadraticTo -> {
    if (secondNode !is PathQuadraticTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathQuadraticTo(
    lerp(firstNode.x, secondNode.x, easedT),
    lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathArcTo -> {
    if (secondNode !is PathArcTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathArcTo(
    lerp(firstNode.x, secondNode.x, easedT),
    lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathHorizontalTo -> {
    if (secondNode !is PathHorizontalTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathHorizontalTo(lerp(firstNode.x, secondNode.x, easedT))
    }
    firstNode is PathVerticalTo -> {
    if (secondNode !is PathVerticalTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathVerticalTo(lerp(firstNode.y, secondNode.y, easedT))
    }
    firstNode is PathRelativeHorizontal -> {
    if (secondNode !is PathRelativeHorizontal) throw IllegalArgumentException("start and stop path nodes have different types")
    PathRelativeHorizontal(lerp(firstNode.x, secondNode.x, easedT))
    }
    firstNode is PathRelativeQuadratic -> {
    if (secondNode !is PathRelativeQuadratic) throw IllegalArgumentException("start and stop path nodes have different types")
    PathRelativeQuadratic(lerp(firstNode.y, secondNode.y, easedT))
    }
    firstNode is PathGroup -> {
    if (secondNode !is PathGroup) throw IllegalArgumentException("start and stop path nodes have different types")
    PathGroup(
    lerp(firstNode.x1, secondNode.x1, easedT),
    lerp(firstNode.y1, secondNode.y1, easedT),
    lerp(firstNode.x2, secondNode.x2, easedT),
    lerp(firstNode.y2, secondNode.y2, easedT),
    lerp(firstNode.x3, secondNode.x3, easedT),
    lerp(firstNode.y3, secondNode.y3, easedT),
    )
    }
    firstNode is PathCubic -> {
    if (secondNode !is PathCubic) throw IllegalArgumentException("start and stop path nodes have different types")
    PathCubic(
    lerp(firstNode.x1, secondNode.x1, easedT),
    lerp(firstNode.y1, secondNode.y1, easedT),
    lerp(firstNode.x2, secondNode.x2, easedT),
    lerp(firstNode.y2, secondNode.y2, easedT),
    lerp(firstNode.x3, secondNode.x3, easedT),
    lerp(firstNode.y3, secondNode.y3, easedT),
    )
    }
    firstNode is PathRelativeCurve -> {
    if (secondNode !is PathRelativeCurve) throw IllegalArgumentException("start and stop path nodes have different types")
    PathRelativeCurve(
    lerp(firstNode.x1, secondNode.x1, easedT),
    lerp(firstNode.y1, secondNode.y1, easedT),
    lerp(firstNode.x2, secondNode.x2, easedT),
    lerp(firstNode.y2, secondNode.y2, easedT),
    )
    }
    firstNode is PathReflectiveCurve -> {
    if (secondNode !is PathReflectiveCurve) throw IllegalArgumentException("start and stop path nodes have different types")
    PathReflectiveCurve(
    lerp(firstNode.x1, secondNode.x1, easedT),
    lerp(firstNode.y1, secondNode.y1, easedT),
    lerp(firstNode.x2, secondNode.x2, easedT),
    lerp(firstNode.y2, secondNode.y2, easedT),
    )
    }
    firstNode is PathSmoothQuad -> {
    if (secondNode !is PathSmoothQuad) throw IllegalArgumentException("start and stop path nodes have different types")
    PathSmoothQuad(
    lerp(firstNode.x1, secondNode.x1, easedT),
    lerp(firstNode.y1, secondNode.y1, easedT),
    lerp(firstNode.x2, secondNode.x2, easedT),
    lerp(firstNode.y2, secondNode.y2, easedT),
    )
    }
    firstNode is PathSmoothCubic -> {
    if (secondNode !is PathSmoothCubic) throw IllegalArgumentException("start and stop path nodes have different types")
    PathSmoothCubic(
    lerp(firstNode.x1, secondNode.x1, easedT),
    lerp(firstNode.y1, secondNode.y1, easedT),
    lerp(firstNode.x2, secondNode.x2, easedT),
    lerp(firstNode.y2, secondNode.y2, easedT),
    )
    }
    firstNode is PathRelativeLineTo -> {
    if (secondNode !is PathRelativeLineTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathRelativeLineTo(
    lerp(firstNode.x, secondNode.x, easedT),
    lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathRelativeMoveTo -> {
    if (secondNode !is PathRelativeMoveTo) throw IllegalArgumentException("start and stop path nodes have different types")
    PathRelativeMoveTo(
    lerp(firstNode.x, secondNode.x, easedT),
    lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathArc -> {
    if (secondNode !is PathArc) throw IllegalArgumentException("start and stop path nodes have different types")
    // The two flags are booleans taken from the first node, so even at an eased fraction of 1 the
    // result keeps the first node's flags.
    PathArc(
    horizontalEllipseRadius =
    lerp(
    start = firstNode.horizontalEllipseRadius,
    stop = secondNode.horizontalEllipseRadius,
    fraction = easedT,
    ),
    verticalEllipseRadius =
    lerp(
    start = firstNode.verticalEllipseRadius,
    stop = secondNode.verticalEllipseRadius,
    fraction = easedT,
    ),
    theta = lerp(firstNode.theta, secondNode.theta, easedT),
    isMoreThanHalf = firstNode.isMoreThanHalf,
    isPositiveArc = firstNode.isPositiveArc,
    arcStartX = lerp(firstNode.x, secondNode.x, easedT),
    arcStartY = lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    firstNode is PathArcRelative -> {
    if (secondNode !is PathArcRelative) throw IllegalArgumentException("start and stop path nodes have different types")
    PathArcRelative(
    horizontalEllipseRadius =
    lerp(
    start = firstNode.horizontalEllipseRadius,
    stop = secondNode.horizontalEllipseRadius,
    fraction = easedT,
    ),
    verticalEllipseRadius =
    lerp(
    start = firstNode.verticalEllipseRadius,
    stop = secondNode.verticalEllipseRadius,
    fraction = easedT,
    ),
    theta = lerp(firstNode.theta, secondNode.theta, easedT),
    isMoreThanHalf = firstNode.isMoreThanHalf,
    isPositiveArc = firstNode.isPositiveArc,
    arcStartX = lerp(firstNode.x, secondNode.x, easedT),
    arcStartY = lerp(firstNode.y, secondNode.y, easedT),
    )
    }
    // PathClosePath is compared by equality and returned as is, without checking the type of the
    // second node.
    firstNode == PathClosePath -> PathClosePath
    else -> throw NoWhenBranchMatchedException()
    }
    list += interpolateNode
    }
    // The result is a new list; the keyframes' node lists are left unchanged.
    list
    }
    }
}
