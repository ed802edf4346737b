package com.belritra.datacapture.core

/** The capture SDK's own class (shrunk name): settings handed to a frame source [Y2_2]. */
class T2_2
