package tasks

/** Turns a value into another, e.g. an event into the bytes that are sent. */
typealias ValueMapper = com.google.android.datatransport.Transformer<Any?, Any?>
