package scheduling

/** A piece of work to run, known by [id]. */
class WorkRequest(
    @JvmField val id: String,
    @JvmField val work: Runnable,
)
