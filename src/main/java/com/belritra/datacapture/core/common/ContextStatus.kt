package com.belritra.datacapture.core.common

/** The state of a capture context: valid, or an error with its code and message. */
class ContextStatus(val message: String, val code: Int, val isValid: Boolean)
