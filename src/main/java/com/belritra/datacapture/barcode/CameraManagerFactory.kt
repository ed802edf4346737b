/*
 * Creates the pick view's camera manager for the given position and settings; callers see only the
 * CameraManager interface.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.capture.CameraManager
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings

/** Opens the pick view's camera. */
internal object CameraManagerFactory {
    fun create(position: CameraPosition, settings: CameraSettings): CameraManager =
        CameraManagerImpl(position, settings)
}
