package com.belritra.datacapture.core.capture

/** Receives the state changes of a capture context; every callback is optional. */
interface DataCaptureContextListener
