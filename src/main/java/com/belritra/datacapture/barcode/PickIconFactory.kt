package com.belritra.datacapture.barcode

/** Receiver of the functions that make pick icons. */
object PickIconFactory
