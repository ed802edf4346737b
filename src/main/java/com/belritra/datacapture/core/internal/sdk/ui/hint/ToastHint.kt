/*
 * Wraps a native toast hint, creating one from a style, text and optional tag, and reads its style
 * and text back from it.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint
import com.belritra.datacapture.core.internal.module.ui.NativeToastHintStyle

/**
 * Equality follows the wrapped native hint, so a new wrapper matches an existing map key.
 */
@JvmInline
internal value class ToastHint(val native: NativeToastHint) {
    /**
     * Leaving out the tag passes an empty string as the tag.
     */
    constructor(
        style: NativeToastHintStyle,
        text: String
    ) : this(
        NativeToastHint.create(
            style,
            text,
            ""
        )
    )

    constructor(
        style: NativeToastHintStyle,
        text: String,
        tag: String
    ) : this(
        NativeToastHint.create(
            style,
            text,
            tag
        )
    )

    val hintStyle: NativeHintStyle
        get() = native.hintStyle

    val text: String
        get() = native.text
}
