package io.sentry.protocol

/** The app context of error reports (shrunk name): [j] names the screens shown, if known. */
class a_2 {
    @JvmField
    var j: List<String>? = null
}
