package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

/** Receiver of the functions that combine drawers. */
interface BarcodePickDrawerContainer
