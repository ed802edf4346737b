// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.module.ui

open class NativeHintStyle
