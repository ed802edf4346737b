package com.belritra.datacapture.barcode

/** What a [PickStateResolver] makes of a track: where and how its highlight goes. */
interface PickTransitionResult
