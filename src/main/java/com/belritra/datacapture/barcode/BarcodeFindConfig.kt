package com.belritra.datacapture.barcode

/** Settings the find screen was opened with. */
class BarcodeFindConfig
