package app.callbacks2

import formats.PathRelativeMove

/** Makes subtitle parsers for the formats it supports. */
interface ChatFragment {
    fun supports(format: PathRelativeMove): Boolean

    fun cueBehavior(format: PathRelativeMove): Int

    fun createParser(format: PathRelativeMove): ChangeNotifyContinuation
}
