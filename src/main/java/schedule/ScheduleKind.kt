package schedule

/** Rows of the picker's schedule list: a day with its time slots, and the footer after the days. */
enum class ScheduleKind(val type: Int) {
    DAY(0),
    FOOTER(1);

    companion object {
        /** The kind of view type [type]; null for an unknown one. */
        @JvmStatic
        fun fromType(type: Int): ScheduleKind? = entries.firstOrNull { it.type == type }
    }
}
