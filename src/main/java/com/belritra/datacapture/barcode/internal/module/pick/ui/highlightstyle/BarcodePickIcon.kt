package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle

/** An icon shown on a pick highlight. */
interface BarcodePickIcon
