package tooltips

/** What a tooltip says. */
class TooltipAnchor(@JvmField val text: CharSequence)
