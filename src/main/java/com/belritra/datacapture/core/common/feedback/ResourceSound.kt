package com.belritra.datacapture.core.common.feedback

/** A sound played from a raw resource. */
class ResourceSound(val resourceId: Int)
