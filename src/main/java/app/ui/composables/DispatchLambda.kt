/*
 * Stores up to five arguments, an int of changed flags and a kind. On invoke it calls the
 * composable chosen by kind, using the composer from p1. The flags passed on come from the stored
 * param7 through b0.e_2.Z, not from p2. Two secondary constructors reorder their parameters into
 * the fields, so that each branch finds the modifier and the other values in the slots its casts
 * expect.
 */
package app.ui.composables

import B.K0_2
import Q3.G_2
import Rb.A_2
import S.Z0_2
import b0.b0_2
import x.C_2
import x.O_2

// Restart lambda: each kind re-invokes its composable with the same arguments and updated changed flags.
class DispatchLambda(
    @JvmField val owner: Any?,
    @JvmField val param3: Any?,
    @JvmField val param4: Any?,
    @JvmField val param5: Any?,
    @JvmField val param6: Any?,
    @JvmField val param7: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), ec.e_2<Any?, Any?, Any?> {
    /**
     * The fields get the arguments in a different order than the parameters: the modifier goes
     * into param4, param3 stays in param3, and content into param6, which is where kinds 0, 5 and
     * the fallback read them.
     */
    constructor(
        owner: Any?,
        modifier: n0.p_2,
        param3: Any?,
        param5: Any?,
        content: Rb.e_2<*>,
        changed: Int,
        kind: Int,
    ) : this(owner, param3, modifier, param5, content, changed, kind)

    /**
     * Fixes kind 1 and stores colors in param3, the modifier in param4 and uiState in param5,
     * which matches the casts in branch 1.
     */
    constructor(
        state: O_2,
        colors: b0_2<*>,
        uiState: K0_2,
        modifier: n0.p_2,
        content: j0.a_2,
        changed: Int,
    ) : this(state, colors, modifier, uiState, content, changed, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                // param7 or 1 sets the lowest bit before Z: a stored 6 becomes 7, and a stored 7
                // stays 7.
                val changed = b0.e_2.Z(param7 or 1)
                val content = param6 as G_2
                val onAction = param3 as ec.a_2<*>
                val modifier = param4 as n0.p_2
                // StyledPanel takes the style from param5 after the modifier from param4, so the
                // order of the call differs from the order of the fields.
                StyledPanel(
                    owner as PanelState,
                    onAction,
                    modifier,
                    param5 as PanelStyle,
                    content,
                    composer,
                    changed,
                )
                return A_2.a
            }

            1 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param7 or 1)
                val content = param6 as j0.a_2
                // Z0_2.a receives uiState from param5 before the modifier from param4, which
                // undoes the reordering done by the second constructor.
                Z0_2.a(
                    owner as O_2,
                    param3 as b0_2<*>,
                    param5 as K0_2,
                    param4 as n0.p_2,
                    content,
                    composer,
                    changed,
                )
                return A_2.a
            }

            2 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param7 or 1)
                // Kinds 2 and 3 use the same five-slot layout but call different h4.e_2 functions,
                // b here and a below; owner is a va.g_2 here and a List there.
                h4.e_2.b(
                    owner as va.g_2,
                    param3 as h4.b_2,
                    param4 as ec.c_2<*, *>,
                    param5 as String,
                    param6 as ec.f_2<*, *, *, *>,
                    composer,
                    changed,
                )
                return A_2.a
            }

            3 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param7 or 1)
                h4.e_2.a(
                    owner as List<*>,
                    param3 as h4.b_2,
                    param4 as ec.c_2<*, *>,
                    param5 as String,
                    param6 as ec.f_2<*, *, *, *>,
                    composer,
                    changed,
                )
                return A_2.a
            }

            4 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                // Here the flags are updated first and the bit is set afterwards.
                val changed = b0.e_2.Z(param7) or 1
                val third = param5
                val fourth = param6
                val first = param3 as Float
                val second = param4 as u0.u_2
                (owner as j0.a_2).a(first, second, third, fourth, composer, changed)
                return A_2.a
            }

            5 -> {
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param7 or 1)
                val modifier = param4 as n0.p_2
                val onReset = param3 as ec.c_2<*, *>
                // owner, param3, param5 and param6 are all cast to ec.c_2; the modifier from
                // param4 goes second, between owner and param3.
                androidx.compose.ui.viewinterop.a_2.b(
                    owner as ec.c_2<*, *>,
                    modifier,
                    onReset,
                    param5 as ec.c_2<*, *>,
                    param6 as ec.c_2<*, *>,
                    composer,
                    changed,
                )
                return A_2.a
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here, so the stored
                // values must fit the argument types of l6.a_2.b.
                val composer = p1 as b0.m_2
                (p2 as Number).toInt()
                val changed = b0.e_2.Z(param7 or 1)
                val modifier = param4 as n0.p_2
                val viewModel = param3 as k4.i_2
                l6.a_2.b(
                    owner as h4.a_2,
                    modifier,
                    viewModel,
                    param5 as C_2,
                    param6 as ec.g_2<*, *, *, *, *>,
                    composer,
                    changed,
                )
                return A_2.a
            }
        }
    }
}
