package app.layout

import app.compat.PlatformCompat

/** Gives how far content may be panned past its edges; [DEFAULT] uses the engine's over-pan values. */
interface Anchor {
    companion object {
        @JvmField
        val DEFAULT: Anchor = PlatformCompat.instance
    }
}
