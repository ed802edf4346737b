/*
 * Packs several composable or callback bodies into one two-argument function object. The
 * constructor stores three untyped values plus kind, and invoke casts those values to the types
 * that kind's branch expects. Kinds 0 and 2 to 7 read p1 as a composer and p2 as an int of flags,
 * and may return early through K(). Kind 1 and the fallback branch read p1 and p2 as two floats.
 * The secondary constructor fixes kind 4 and places its arguments in the fields that branch reads.
 * Callers must pair each kind with values of matching types, because a wrong value fails only when
 * invoke casts it.
 */
package app.ui.composables

import B.K0_2
import B.o0_2
import D.G0_2
import D.J0_2
import G.E_2
import K3.C_2
import M0.d0_2
import M0.l0_2
import P3.x_2
import Q3.G_2
import Rb.A_2
import S.J_2
import S.U
import S.Z0_2
import S.s0_2
import S.y1_2
import b0.b0_2
import qc.x0_2
import x.f0_2

/**
 * owner, param3 and param4 have no fixed meaning; each branch gives them its own type, and the
 * local names only loosely fit (kind 6 reads a String from param3).
 */
class ComposeBlockLambda(
    @JvmField val owner: Any?,
    @JvmField val param3: Any?,
    @JvmField val param4: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), ec.e_2<Any?, Any?, Any?> {
    /**
     * Puts the scope in owner, the modifier in param3 and the content in param4 with kind 4,
     * matching the casts in branch 4, so the parameter order here differs from the field order.
     */
    constructor(
        modifier: n0.p_2,
        animatedVisibilityScope: K0_2,
        content: j0.a_2,
    ) : this(animatedVisibilityScope, modifier, content, 4)

    /**
     * Every branch ends by returning the same A_2.a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = A_2.a
        val owner = this.owner
        val modifier = param3
        val content = param4
        when (kind) {
            0 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                // Skip test: flags 2 gives 2 and 3 = 2, so if x() also returns true, K() runs and
                // nothing is emitted; flags 3 gives 3 and the branch always renders.
                if ((flags and 3) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                val panelContent = content as G_2
                val style = owner as PanelStyle
                // The panel content and style are wrapped into an o0_2 body under a fixed key, and
                // PanelFrame receives that body as its content together with the same style.
                val frameContent = j0.b_2.c(1156688164, o0_2(panelContent, 1, style), composer)
                PanelFrame(style, modifier as n0.p_2, frameContent, composer, 384)
                return unit
            }

            1 -> {
                val progress = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val state = owner as kotlin.jvm.internal.w_2
                // state.b holds the progress already applied: with state.b 0.3 and progress 0.5
                // the delta is 0.2.
                val delta = progress - state.b
                val localState = modifier as J0_2
                val offset = localState.g(localState.c(delta))
                val target = (content as G0_2).a
                // The offset is applied to target through J0_2.a and f, and c turns the result
                // into the amount consumed; state.b grows only by that amount, so any unconsumed
                // part reappears in the next call's delta.
                val consumed = localState.c(localState.f(J0_2.a(target, target.h, offset, 1)))
                state.b += consumed
                return unit
            }

            2 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                val scope = owner as M0.w_2
                val layoutContent = content as j0.a_2
                // Scope, modifier and content are forwarded unchanged, but a fixed 0 is passed in
                // place of the incoming flags.
                l0_2.a(scope, modifier as d0_2, layoutContent, composer, 0)
                return unit
            }

            3 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                // getValue() on the owner holder is read on every call, so the provided value
                // follows the holder's current state, not the state when the lambda was built.
                val providedValue = U.a.a(u0.u_2.d(((owner as b0_2<*>).getValue() as u0.u_2).a))
                val padding = modifier as G.p0_2
                val page = content as ec.f_2<*, *, *, *>
                // The padding and page are captured in a J_2 body, which goes to b0.e_2.a together
                // with providedValue.
                b0.e_2.a(
                    providedValue,
                    j0.b_2.c(-1699085201, J_2(padding, page, 1), composer),
                    composer,
                    56,
                )
                return unit
            }

            4 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                val innerPadding = Z0_2.d
                // The stored modifier is wrapped by a_2.k with Z0_2.d as an argument, then by
                // a_2.o, then by C_2.y with owner as the second argument, before it becomes the
                // node's modifier.
                val scrollModifier = C_2.y(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.k(modifier as n0.p_2, 0.0f, innerPadding, 1),
                    ),
                    owner as K0_2,
                    false,
                    14,
                )
                val measurePolicy = G.A_2.a(G.n_2.c, n0.b_2.n, composer, 0)
                val composerImpl = composer as b0.q_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = n0.a_2.d(composer, scrollModifier)
                val nodeFactory = L0.j_2.b
                composerImpl.U()
                // O chooses between l(nodeFactory) and d0(); kind 5 repeats this choice and the
                // setter sequence after it, so a change to one branch must be mirrored in the
                // other.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                b0.e_2.V(composer, L0.j_2.f, measurePolicy)
                b0.e_2.V(composer, L0.j_2.e, localMap)
                val setCompositeKeyHash = L0.j_2.g
                // The hash setter runs when O is set, or when m_2.b finds that G() differs from
                // the P value read above.
                if (composerImpl.O || !kotlin.jvm.internal.m_2.b(composerImpl.G(), compositeKeyHash)) {
                    x_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                b0.e_2.V(composer, L0.j_2.d, materializedModifier)
                val row = E_2.a
                (content as j0.a_2).invoke(row, composer, 6)
                // p(true) comes only after content has been invoked, ending the sequence that U()
                // began.
                composerImpl.p(true)
                return unit
            }

            5 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                val containerModifier = androidx.compose.ui.layout.a_2.c(n0.m_2.b, "border")
                // size is read fresh from the owner holder; together with borderWidth it builds
                // the s0_2 drawing that a_2.c attaches to a modifier made from n0.m_2.b and the
                // string border.
                val size = ((owner as b0_2<*>).getValue() as t0.f_2).a
                val strokeWidth = y1_2.a
                val borderWidth = modifier as G.p0_2
                val border = androidx.compose.ui.draw.a_2.c(containerModifier, s0_2(1, size, borderWidth))
                val measurePolicy = G.s_2.e(n0.b_2.b, true)
                val composerImpl = composer as b0.q_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = n0.a_2.d(composer, border)
                val nodeFactory = L0.j_2.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                b0.e_2.V(composer, L0.j_2.f, measurePolicy)
                b0.e_2.V(composer, L0.j_2.e, localMap)
                val setCompositeKeyHash = L0.j_2.g
                if (composerImpl.O || !kotlin.jvm.internal.m_2.b(composerImpl.G(), compositeKeyHash)) {
                    x_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                b0.e_2.V(composer, L0.j_2.d, materializedModifier)
                // content may be null; each path calls Q with its own key before the shared
                // p(false), so both paths close the same way, and only the non-null path invokes
                // the inner content with flags 0.
                val innerContent = content as ec.e_2<Any?, Any?, Any?>?
                if (innerContent == null) {
                    composerImpl.Q(719996434)
                } else {
                    composerImpl.Q(-392416305)
                    innerContent.invoke(composer, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                return unit
            }

            6 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                // Kinds 6 and 7 mask with 0xB, which also tests bit 3: flags 10 gives 10 and never
                // skips, while the mask of 3 used above would reduce 10 to 2.
                if ((flags and 0xB) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                val stateHolder = (owner as h4.a_2).b
                val providerContent = content as j0.a_2
                // param3 is cast to String here, not to a modifier, and is passed as the first
                // argument to d on the owner's b holder.
                stateHolder.d(modifier as String, providerContent, composer, 512)
                return unit
            }

            7 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && (composer as b0.q_2).x()) {
                    composer.K()
                    return unit
                }
                // owner is itself the function called here; it gets the w.g_2 and f4.a_2 values
                // and a fixed 72 instead of the incoming flags.
                val changed = 72
                (owner as ec.g_2<Any?, Any?, Any?, Any?, Any?>).invoke(
                    modifier as w.g_2,
                    content as f4.a_2,
                    composer,
                    changed,
                )
                return unit
            }

            else -> {
                // The fallback takes a float target from p1, builds a fresh q3.s_2 block on each
                // call from that target, the stored spec and the callback, and hands it to x0_2.s
                // with owner as the first argument.
                val target = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val callback = content as p3.k
                val animationSpec = modifier as f0_2
                val block = q3.s_2(target, animationSpec, callback, null)
                x0_2.s(owner as qc.C_2, null, null, block, 3)
                return unit
            }
        }
    }
}
