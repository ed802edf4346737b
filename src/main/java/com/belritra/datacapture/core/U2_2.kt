package com.belritra.datacapture.core

/** The capture SDK's own class (shrunk name): a state a frame source [Y2_2] moves to. */
class U2_2
