package g

/** The result of an activity started for a result. */
typealias a_2 = androidx.activity.result.ActivityResult
