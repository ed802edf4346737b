/*
 * Wraps a NativeGuidanceHint in an inline value class. Both secondary constructors build the
 * native hint through NativeGuidanceHint.create, and style and text are read back from it.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHintAnchor
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

import kotlin.jvm.JvmInline

@JvmInline
internal value class GuidanceHint(val native: NativeGuidanceHint) {

    /**
     * Uses ABOVE_VIEW_FINDER as the anchor; the three-argument constructor takes any other anchor.
     */
    constructor(style: NativeGuidanceHintStyle, text: String) : this(
        NativeGuidanceHint.create(
            style,
            text,
            NativeGuidanceHintAnchor.ABOVE_VIEW_FINDER
        )
    )

    constructor(style: NativeGuidanceHintStyle, text: String, anchor: NativeGuidanceHintAnchor) : this(
        NativeGuidanceHint.create(
            style,
            text,
            anchor
        )
    )

    /**
     * Reads from the native hint on each access rather than caching a copy.
     */
    val hintStyle: NativeHintStyle get() = this.native.hintStyle

    val text: String get() = this.native.text
}
