package com.belritra.datacapture.core

/** The capture SDK's own class (shrunk name): the owner a frame source [Y2_2] reports to. */
class P2_2
