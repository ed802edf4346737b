// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.module.serialization

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush

object NativeStructSerializer {
    @JvmStatic
    fun brushToJson(brush: NativeBrush): String = "{}"
}
