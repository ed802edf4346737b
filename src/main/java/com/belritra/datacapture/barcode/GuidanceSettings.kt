package com.belritra.datacapture.barcode

/** The guidance text shown before scanning starts. */
internal class GuidanceSettings(val initialText: String)
