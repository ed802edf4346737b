// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.sdk.common

/** A colour as the engine stores it, each channel from 0 to 1. */
class NativeColor(val r: Float, val g: Float, val b: Float, val a: Float)
