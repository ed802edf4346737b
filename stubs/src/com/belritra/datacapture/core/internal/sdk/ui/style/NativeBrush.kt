// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.sdk.ui.style

import com.belritra.datacapture.core.internal.sdk.common.NativeColor

class NativeBrush(val fillColor: NativeColor, val strokeColor: NativeColor, val strokeWidth: Float)
