package com.belritra.datacapture.core.data

/** One camera frame handed to the capture modes. */
interface FrameData
