package N

/** The kinds of text selection handle (moved here by the shrinker). */
enum class P_2 { Cursor, SelectionStart, SelectionEnd }
