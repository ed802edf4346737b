package result

/** The result code and data intent that a started activity returned. */
typealias ActivityResult = androidx.activity.result.ActivityResult
