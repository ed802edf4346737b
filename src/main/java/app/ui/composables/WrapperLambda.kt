/*
 * Holds four values, an int of changed flags and a kind. On invoke it calls the composable for
 * that kind, using the composer from p1 and flags derived from param5. Three constructors take
 * typed arguments and fix kind at 3, 2 or 1. The fourth takes kind from its caller and is the only
 * way to reach kind 0 or the fallback branch. The type that state, owner and param3 hold depends
 * on kind.
 */
package app.ui.composables

import I.K_2
import K3.C_2
import Q3.G_2
import Rb.A_2
import Y.P0_2
import Y.o0_2

// Restart lambda: each kind re-invokes its composable with the same arguments and updated changed flags.
class WrapperLambda : kotlin.jvm.internal.Lambda<Any?>, ec.e_2<Any?, Any?, Any?> {
    /**
     * Set to 3, 2 or 1 by the typed constructors, or to any value by the general one.
     */
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val state: Any?
    @JvmField val param3: Any?
    @JvmField val param4: Rb.e_2<*>
    /**
     * Changed flags, always passed on as Z(param5 or 1); for example, 0 becomes Z(1) and 6 becomes
     * Z(7).
     */
    @JvmField val param5: Int

    /**
     * Kind 3: an owner callback, a P0_2 in state and an x.c_2 in param3, stored in the same order
     * in which branch 3 passes them to o0_2.i.
     */
    constructor(
        owner: ec.a_2<*>,
        state: P0_2,
        param3: x.c_2,
        param4: j0.a_2,
        param5: Int,
    ) : super(2) {
        kind = 3
        this.owner = owner
        this.state = state
        this.param3 = param3
        this.param4 = param4
        this.param5 = param5
    }

    /**
     * Kind 2 takes the modifier before the k1.n_2 state, and branch 2 passes them to Y.h_2.d in
     * that same order.
     */
    constructor(
        owner: ec.a_2<*>,
        param3: n0.p_2,
        state: k1.n_2,
        param4: j0.a_2,
        param5: Int,
    ) : super(2) {
        kind = 2
        this.owner = owner
        this.param3 = param3
        this.state = state
        this.param4 = param4
        this.param5 = param5
    }

    /**
     * The types here are loose: kind 0 later casts param4 to G_2, and the fallback casts owner and
     * param3 to j0.a_2 and param4 to Cc.l, so a mismatch shows up only as a cast failure in
     * invoke.
     */
    constructor(
        state: Any?,
        owner: Rb.e_2<*>,
        param3: Any?,
        param4: kotlin.jvm.internal.Lambda<*>,
        param5: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.state = state
        this.owner = owner
        this.param3 = param3
        this.param4 = param4
        this.param5 = param5
    }

    /**
     * Kind 1: owner holds a K_2, which branch 1 passes third, after state and the modifier.
     */
    constructor(
        state: lc.i_2,
        param3: n0.p_2,
        owner: K_2,
        param4: ec.e_2<*, *, *>,
        param5: Int,
    ) : super(2) {
        kind = 1
        this.state = state
        this.param3 = param3
        this.owner = owner
        this.param4 = param4
        this.param5 = param5
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param5 or 1)
                val content = param4 as G_2
                // Panel receives state first and owner second, the reverse of the order in the
                // general constructor's parameter list.
                Panel(
                    state as PanelState,
                    owner as ec.a_2<*>,
                    param3 as n0.p_2,
                    content,
                    composer,
                    changed,
                )
                return A_2.a
            }

            1 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param5 or 1)
                C_2.a(
                    state as lc.i_2,
                    param3 as n0.p_2,
                    owner as K_2,
                    param4 as ec.e_2<*, *, *>,
                    composer,
                    changed,
                )
                return A_2.a
            }

            2 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param5 or 1)
                val content = param4 as j0.a_2
                Y.h_2.d(
                    owner as ec.a_2<*>,
                    param3 as n0.p_2,
                    state as k1.n_2,
                    content,
                    composer,
                    changed,
                )
                return A_2.a
            }

            3 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param5 or 1)
                val content = param4 as j0.a_2
                o0_2.i(
                    owner as ec.a_2<*>,
                    state as P0_2,
                    param3 as x.c_2,
                    content,
                    composer,
                    changed,
                )
                return A_2.a
            }

            else -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param5 or 1)
                val secondContent = param3 as j0.a_2
                val content = param4 as Cc.l
                val firstContent = owner as j0.a_2
                // state goes first in this call, ahead of owner and param3, which are both content
                // of type j0.a_2, and param4 comes last as a Cc.l.
                e4.d_2.c(state as e4.j_2, firstContent, secondContent, content, composer, changed)
                return A_2.a
            }
        }
    }
}
