package com.belritra.datacapture.core

/** The capture SDK's own class (shrunk name): an item that [X5_2] hands to its listeners. */
class y6_2
