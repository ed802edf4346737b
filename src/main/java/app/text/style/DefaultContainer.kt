package app.text.style

/** The list a merged builder starts with (its keyframes or boxes). */
class DefaultContainer : ArrayList<Any?>()
