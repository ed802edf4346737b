package app.density

/** Packed layout constraints (min/max width and height) as the measure pass passes them. */
@JvmInline
value class Constraints(val value: Long)
