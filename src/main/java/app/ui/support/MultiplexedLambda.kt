/*
 * Implements a two-argument function whose behaviour is fixed by kind at construction, so one
 * class can serve many unrelated callbacks. Each branch casts p0, p1 and captured to the types it
 * expects and then acts on captured. Kind and captured therefore have to be paired correctly by
 * whoever builds the instance. Kinds 0 to 20 have their own branches, and any other kind falls
 * into the final branch. Kind 17 chains into another instance held in captured, passing header
 * values on to it; kind 18 is the branch that writes such values into an HttpURLConnection.
 */
package app.ui.support

import eu.garlatra.picker.R

import android.graphics.RectF
import java.net.HttpURLConnection
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

// Two-argument function whose behaviour is chosen by kind; each kind works on the captured value
class MultiplexedLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts this to a different type and nothing checks it against kind, so a
     * mismatched pair fails with ClassCastException only when invoke runs.
     */
    @JvmField val captured: Any?
    @JvmField val kind: Int

    /**
     * Fixes kind 13, so the given function becomes the transform whose output list that branch
     * validates.
     */
    constructor(thunkFactory: Function2<*, *, *>) : super(2) { kind = 13; captured = thunkFactory }

    /**
     * Any kind outside 0..20 reaches the final branch, which expects captured to be a yb.B_2.
     */
    constructor(kind: Int, captured: Any?) : super(2) { this.kind = kind; this.captured = captured }

    /**
     * Branches with nothing to report return Unit; kinds 0, 9 and 20 return Booleans, kinds 8 and
     * 10 return a Pair, and kinds 13 and 14 may return null.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            // Launches a ScrollEffect with both values in the owner's coroutine scope
            0 -> {
                // Both arguments are read through Number, so any boxed numeric type works. True is
                // returned right after the launch call, before ScrollEffect has run.
                val velocity = (p0 as Number).toFloat()
                val density = (p1 as Number).toFloat()
                val owner = captured as FlingOwner
                qc.x0_2.s(owner.coroutineScope, null, null, ScrollEffect(owner, velocity, density, null), 3)
                return true
            }
            // Appends all values under the name to the captured builder
            1 -> {
                // The list cast is unchecked, so a non-String element surfaces only when B reads
                // it.
                val key = p0 as String
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<String>
                (captured as Db.n_2).B(key, items)
                return Unit
            }
            // Computes a packed position from the size and direction and wraps it
            2 -> {
                // Only the a field of the first argument is used, and 0L is passed as the first
                // argument to a. The resulting long is boxed in g1.h_2 before it is returned.
                val velocity = (p0 as g1.j_2).a
                val density = p1 as g1.k
                val packed = (captured as n0.d_2).a(0L, velocity, density)
                return g1.h_2(packed)
            }
            // Unless skipping, wraps each captured content function in a node group
            3 -> {
                val composer = p0 as b0.m_2
                val flags = (p1 as Number).toInt()
                // Composition is skipped only when the low two bits of flags equal 2 and x() also
                // returns true. For example, flags 2 with x() true calls K(), while flags 3
                // composes every component whatever x() returns.
                if ((flags and 3) != 2 || !(composer as b0.q_2).x()) {
                    @Suppress("UNCHECKED_CAST")
                    val components = captured as List<Function2<Any?, Any?, Any?>>
                    for (component in components) {
                        val c = composer as b0.q_2
                        val key = c.P
                        val node = L0.j_2.c
                        c.U()
                        // O chooses between l(node) and d0(). The same flag also forces the
                        // P3.x_2.p call below, even when G() already equals key.
                        if (c.O) c.l(node)
                        else c.d0()
                        if (c.O || c.G() != key)
                            P3.x_2.p(key, c, key, L0.j_2.g)
                        // Each component receives 0 as its flags. The group opened by U() is
                        // closed with p(true) once the component returns.
                        component.invoke(composer, 0)
                        c.p(true)
                    }
                } else { (composer as b0.q_2).K() }
                return Unit
            }
            // Maps the index through the captured state and forwards the result
            4 -> {
                // p0 is ignored. The index is mapped by state.i, and only the mapped value reaches
                // state.r.k.
                val index = (p1 as Number).toInt()
                val state = captured as K.E_2
                val mapped = state.i(index)
                state.r.k(mapped)
                return Unit
            }
            // Runs the node's work under its owner's snapshot observer when attached, otherwise marks it
            5 -> {
                val p0ctx = p0 as u0.s_2
                val p1ctx = p1 as x0.b_2
                val node = captured as L0.d0_2
                // F ends false after the work runs under the observer and true when m.F() is
                // false, so it records whether the node's work was left undone.
                if (node.m.F()) {
                    val snapshotObserver = (L0.I_2.a(node.m) as M0.w_2).snapshotObserver
                    snapshotObserver.a(node, L0.e_2.i, B.q_2(node, p0ctx, p1ctx, 6))
                    node.F = false
                } else { node.F = true }
                return Unit
            }
            // Unless skipping, composes the captured view's content
            6 -> {
                val composer = p0 as b0.m_2
                val flags = (p1 as Number).toInt()
                // Uses the same skip rule as kind 3, and Content gets 0 as its flags.
                if ((flags and 3) != 2 || !(composer as b0.q_2).x()) {
                    val fn = captured as M0.a_2
                    fn.Content(composer, 0)
                } else { (composer as b0.q_2).K() }
                return Unit
            }
            // Forwards the packed offset to the captured handler
            7 -> {
                // Only the packed a field of p1 is used; p0 is ignored.
                val delta = (p1 as t0.c_2).a
                (captured as N.p0_2).e(delta)
                return Unit
            }
            // Builds the sheet anchors and picks the target value
            8 -> {
                val velocityVal = (p0 as g1.j_2).a
                val densityVal = g1.a_2.g((p1 as g1.a_2).a_3)
                val sheetState = captured as S.s1_2
                // The anchors come from running the S.n1_2 block on a fresh S.h0_2 builder. The
                // builder's map is then wrapped as S.V0_2 for the first half of the result.
                val block = S.n1_2(densityVal, sheetState, velocityVal)
                val builder = S.h0_2()
                block.invoke(builder)
                val map = builder.a
                val pair = S.V0_2(map)
                val bottomSheetState = sheetState.b
                val hasEntries = (bottomSheetState.f().a as Map<*, *>).size > 0
                var snap = (bottomSheetState.i as b0.i0_2).value as S.t1_2
                // The current value survives only when f().a is empty and the new anchor map
                // contains it. Otherwise a replacement is derived from the value held in j.
                if (hasEntries || !map.containsKey(snap)) {
                    // Ordinal 0 gives Hidden. Ordinals 1 and 2 try HalfExpanded, then Expanded,
                    // then Hidden. For example, anchors holding only Hidden and Expanded with j at
                    // ordinal 1 yield Expanded. Hidden is returned even when it is absent from the
                    // map.
                    when (((bottomSheetState.j as b0.D_2).value as S.t1_2).ordinal) {
                        0 -> { snap = S.t1_2.Hidden }
                        1, 2 -> {
                            snap = S.t1_2.HalfExpanded
                            if (!map.containsKey(snap)) {
                                snap = S.t1_2.Expanded
                                if (!map.containsKey(snap)) snap = S.t1_2.Hidden
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Pair(pair, snap)
            }
            // Mode 9 delegates to f, otherwise tests whether the first rectangle's center lies within the second
            9 -> {
                val selectionContext = p0 as RectF
                val targetRect = p1 as RectF
                // Both rectangles are converted through u0.T_2.H before either test runs.
                val pt = u0.T_2.H(selectionContext)
                val other = u0.T_2.H(targetRect)
                // This 9 is compared with the captured object's b field, not with kind.
                return when ((captured as R.o_2).b) {
                    9 -> pt.f(other)
                    else -> {
                        // The x value d(center) must satisfy other.a ≤ x < other.c, and e(center)
                        // is tested the same way against b and d. Lower bounds are inclusive and
                        // upper bounds exclusive, so with a = 0 and c = 10, x = 10 fails.
                        val center = pt.a()
                        t0.c_2.d(center) >= other.a && t0.c_2.d(center) < other.c &&
                            t0.c_2.e(center) >= other.b && t0.c_2.e(center) < other.d
                    }
                }
            }
            // Builds the anchors and picks the target value
            10 -> {
                val velocityVal = (p0 as g1.j_2).a
                val densityVal = g1.a_2.g((p1 as g1.a_2).a_3)
                val cancelFn = captured as Y.j1_2
                val block = S.n1_2(densityVal, velocityVal, cancelFn)
                val builder = Z.o_2()
                block.invoke(builder)
                val map = builder.a
                val pair = Z.v_2(map)
                // Unlike kind 8, the current value is never kept: the token is always rederived
                // from cancelFn.c.j, using the same fallback chain. Ordinal 0 again gives Hidden
                // without checking the map.
                var token = (cancelFn.c.j as b0.D_2).value as Y.k1_2
                when (token.ordinal) {
                    0 -> { token = Y.k1_2.Hidden }
                    1, 2 -> {
                        token = Y.k1_2.PartiallyExpanded
                        if (!map.containsKey(token)) {
                            token = Y.k1_2.Expanded
                            if (!map.containsKey(token)) token = Y.k1_2.Hidden
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Pair(pair, token)
            }
            // Queues the changed objects while the owner is at least idle, then resumes the returned continuation
            11 -> {
                val snapshots = p0 as Set<*>
                var result: Any? = null
                val bridge = captured as b0.x0_2
                // Registration and t() both happen under bridge.b. The continuation is resumed
                // only after the lock is released, so whatever it runs does not execute while
                // holding bridge.b.
                synchronized(bridge.b) {
                    // Relies on the declaration order of b0.r0_2: states ordered at or after Idle
                    // accept changes, and earlier ones drop the whole set.
                    if ((bridge.r.value as b0.r0_2).compareTo(b0.r0_2.Idle) >= 0) {
                        val registry = bridge.g
                        // Reads d0.f_2 internals directly. Each long in keys packs eight byte
                        // lanes, and a lane whose low byte is below 128 marks an occupied slot at
                        // elements[groupIdx*8 + slot]; for example, group 2, slot 5 reads
                        // elements[21].
                        if (snapshots is d0.f_2<*>) {
                            val state = snapshots.b
                            val elements = state.b; val keys = state.a
                            for (groupIdx in 0..keys.size - 2) {
                                val group = keys[groupIdx]
                                val mask = (group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L
                                // Groups whose computed mask equals this fixed constant are
                                // skipped without scanning their lanes.
                                if (mask != -9187201950435737472L) {
                                    // the last group may hold fewer than 8 slots
                                    val shift = 8 - ((groupIdx - (keys.size - 2)).inv() ushr 31)
                                    for (slot in 0 until shift) {
                                        val bits = group shr (slot * 8)
                                        if ((bits and 255L) < 128L) {
                                            val entry = elements[(groupIdx shl 3) + slot]
                                            // l0.t_2 entries are registered only when c(1) is
                                            // true, and any other object is always registered; the
                                            // generic path below applies the same filter.
                                            if (entry !is l0.t_2 || entry.c(1))
                                                registry.a(entry)
                                        }
                                    }
                                    if (shift != 8) break
                                }
                                if (groupIdx == keys.size - 2) break
                            }
                        } else {
                            for (entry in snapshots) {
                                if (entry is l0.t_2 && !entry.c(1)) continue
                                registry.a(entry)
                            }
                        }
                        // t() runs only when the state check passed; a null result means there is
                        // nothing to resume.
                        result = bridge.t()
                    }
                }
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    (result as qc.k<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            // Forwards the set when it holds an object not excluded by c(4)
            12 -> {
                val snapshots = p0 as Set<*>
                // Scans in the same way as kind 11 but stops at the first qualifying entry. The
                // whole set, not that entry, is passed to o exactly once.
                if (snapshots is d0.f_2<*>) {
                    val state = snapshots.b
                    val elements = state.b; val keys = state.a
                    for (groupIdx in 0..keys.size - 2) {
                        val group = keys[groupIdx]
                        val mask = (group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L
                        if (mask != -9187201950435737472L) {
                            // the last group may hold fewer than 8 slots
                            val shift = 8 - ((groupIdx - (keys.size - 2)).inv() ushr 31)
                            for (slot in 0 until shift) {
                                val lane = group shr (slot * 8)
                                if ((lane and 255L) < 128L) {
                                    val entry = elements[(groupIdx shl 3) + slot]
                                    // Qualifying entries are non-l0.t_2 objects or l0.t_2 objects
                                    // whose c(4) is true. A set holding no qualifying entry
                                    // forwards nothing.
                                    if (entry !is l0.t_2 || entry.c(4)) {
                                        @Suppress("UNCHECKED_CAST")
                                        (captured as sc.j_2<Any?>).o(snapshots)
                                        return Unit
                                    }
                                }
                            }
                            if (shift != 8) break
                        }
                        if (groupIdx == keys.size - 2) break
                    }
                    return Unit
                } else {
                    val entries = snapshots as Iterable<*>
                    // Returns early for an empty Collection without creating an iterator; other
                    // Iterables are walked to the end.
                    if (entries is Collection<*> && entries.isEmpty()) return Unit
                    val iter = entries.iterator()
                    while (iter.hasNext()) {
                        val entry = iter.next()
                        if (!(entry is l0.t_2 && !entry.c(4))) {
                            @Suppress("UNCHECKED_CAST")
                            (captured as sc.j_2<Any?>).o(snapshots)
                            return Unit
                        }
                    }
                }
                return Unit
            }
            // Transforms through the captured function, checking that each item can be saved
            13 -> {
                val scope = p0 as k0.p_2
                @Suppress("UNCHECKED_CAST")
                val transform = captured as Function2<Any?, Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val items = transform.invoke(scope, p1) as List<Any?>
                // Null items skip the check. When the scope's c is null, every item passes, and
                // when c rejects any item the call throws.
                for (item in items) {
                    if (item != null) {
                        val check = (scope as k0.b_2).c
                        if (check != null && !check.a(item))
                            throw IllegalArgumentException("item can't be saved")
                    }
                }
                // Returns a fresh ArrayList copy, or null when the transform returned an empty
                // list.
                return if (items.isNotEmpty()) ArrayList(items) else null
            }
            // Saves the state's value and wraps it in a new state with the same policy
            14 -> {
                val recomposer = p0 as k0.p_2
                val recomposerParam = p1 as b0.b0_2<*>
                // Only l0.m_2 states are accepted, because the policy for the rebuilt state is
                // read from them.
                if (recomposerParam !is l0.m_2<*>)
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                var result: Any? = null
                @Suppress("UNCHECKED_CAST")
                val saved = (captured as k0.m_2<Any?, Any?>).b(recomposer, recomposerParam.value)
                // A null from the captured saver's b yields null, and no state is created.
                if (saved != null) {
                    @Suppress("UNCHECKED_CAST")
                    val policy = (recomposerParam as l0.m_2<Any?>).a() as b0.L0_2<Any?>
                    result = b0.e_2.O(saved, policy)
                }
                return result
            }
            // Adds the changes to the pending reference atomically, then notifies when l0.r.a asks for it
            15 -> {
                val changedObjs = p0 as Set<*>
                while (true) {
                    val notifier = captured as l0.r
                    val list = notifier.b
                    val old = list.get()
                    // The pending value grows by type. Null becomes the changed set itself, a Set
                    // is combined with the changes through Sb.o_2.m0, and a List gets them
                    // appended through U0. Any other type reaches b0.e_2.y.
                    val next: Collection<*> = if (old == null)
                        changedObjs
                    else if (old is Set<*>)
                        Sb.o_2.m0(arrayOf(old, changedObjs)) as Collection<*>
                    else if (old is List<*>)
                        Sb.n_2.U0(old, y1.c_2.J(changedObjs)) as Collection<*>
                    else b0.e_2.y("Unexpected notification")
                    // The swap is retried while the reference still holds old. If another thread
                    // replaced it, the outer loop rebuilds next from the new value, so no batch is
                    // lost.
                    do {
                        if (list.compareAndSet(old, next)) {
                            // The listener in notifier.a is invoked only when l0.r.a reports it
                            // should be; in every case the method returns Unit.
                            if (l0.r.a(notifier)) {
                                @Suppress("UNCHECKED_CAST")
                                (notifier.a as Function1<Any?, Any?>).invoke(V1.e_2(27, notifier))
                            }
                            return Unit
                        }
                    } while (list.get() === old)
                }
            }
            // Expands a composed element with the captured composer before combining
            16 -> {
                val p0ctx = p0 as n0.p_2
                var resolved: n0.p_2 = p1 as n0.n_2
                // Only n0.k elements are expanded. Their d function is called with n0.m_2.b, the
                // composer and 0, and n0.a_2.c combines that result with the composer. Other
                // elements reach g unchanged.
                if (resolved is n0.k) {
                    val dispatch = resolved.d
                    val builtin = n0.m_2.b
                    val composer = captured as b0.m_2
                    @Suppress("UNCHECKED_CAST")
                    resolved = n0.a_2.c(composer,
                        (dispatch as Function3<Any?, Any?, Any?, Any?>).invoke(builtin, composer, 0) as n0.p_2)
                }
                return p0ctx.g(resolved)
            }
            // Forwards headers other than Content-Length and Content-Type, one call per value or comma-joined
            17 -> {
                val key = p0 as String
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<String>
                // Uses case-sensitive equality, so a key spelled content-length is still
                // forwarded.
                if ("Content-Length" != key && "Content-Type" != key) {
                    val forward = captured as MultiplexedLambda
                    // Keys in nb.k.a get one call per value. Other keys get one call with all
                    // values joined by commas, so Accept with [a, b] is forwarded as "a,b".
                    if (!nb.k.a.contains(key)) {
                        forward.invoke(key, Sb.n_2.M0(items, ",", null, null, null, 62))
                    } else {
                        for (item in items) {
                            forward.invoke(key, item)
                        }
                    }
                }
                return Unit
            }
            // Adds the header to the captured connection
            18 -> {
                // addRequestProperty adds to, rather than replaces, any values already set for the
                // key, which is why kind 17 can call it once per value.
                val key = p0 as String
                val items = p1 as String
                (captured as HttpURLConnection).addRequestProperty(key, items)
                return Unit
            }
            // Stores the captured hint on each side where it should replace the current one
            19 -> {
                val holder = p0 as r3.x_2
                val other = p1 as r3.x_2
                val hint = captured as r3.l1_2
                // PREPEND is tested against holder and APPEND against other. Only a false result
                // keeps a side's current hint, and each replacement is also passed to that side's
                // b.d.
                if (r3.v_2.c(hint, holder.a, r3.G_2.PREPEND) != false) {
                    holder.a = hint
                    holder.b.d(hint)
                }
                if (r3.v_2.c(hint, other.a, r3.G_2.APPEND) != false) {
                    other.a = hint
                    other.b.d(hint)
                }
                return Unit
            }
            // True when both states are PostExit and the owner's flag is off
            20 -> {
                val stateA = p0 as w.v_2
                val stateB = p1 as w.v_2
                val postExitConst = w.v_2.PostExit
                val owner = captured as w.I_2
                // Returns false as soon as either state differs from PostExit or owner.c.e is set.
                return stateA == postExitConst && stateB == postExitConst && !owner.c.e
            }
            // Appends all values under the key to the captured builder's values
            else -> {
                // Handles every kind not listed above. It adds the values through the builder's i
                // field rather than directly, as kind 1 does.
                val key = p0 as String
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<String>
                (captured as yb.B_2).i.B(key, items)
                return Unit
            }
        }
    }
}
