package graphics.style

import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 0, so it is called with no arguments.
 */
class StyleProvider(
    @JvmField val style: StyleSource,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    // kind 0 yields the style's alpha, any other kind the style itself
    override fun invoke(): Any? {
        return when (kind) {
            0 -> style.getAlpha()
            else -> style
        }
    }
}
