package priority

/** Delivery priority of a report. */
enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
