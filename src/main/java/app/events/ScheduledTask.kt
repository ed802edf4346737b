package app.events

/** Work that is posted once and then processed; [scheduled] is true while a post is pending. */
interface ScheduledTask {
    var scheduled: Boolean

    fun process()
}
