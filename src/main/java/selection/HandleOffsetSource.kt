package selection

/** The current position of the start or end handle of [controller]. */
class HandleOffsetSource(
    private val controller: SelectionController,
    private val isStartHandle: Boolean,
) : OffsetSource {
    override fun provide(): Long = controller.handlePosition(isStartHandle)
}
