// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickSession

internal class BarcodePickSessionProxyAdapter(session: NativeBarcodePickSession)
