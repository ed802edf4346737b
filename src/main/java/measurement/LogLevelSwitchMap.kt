package measurement

/**
 * The branch of each log level, by the ordinal [enums.IntEnums.ordinal] gives: verbose, debug,
 * info, warning, error map to 4 (verbose), 1 (debug), 5 (info), 3 (warning) and 2 (error).
 */
object LogLevelSwitchMap {
    @JvmField
    val levels = intArrayOf(4, 1, 5, 3, 2)
}
