package app.events

/** The chat screen button an interaction came from. */
enum class ButtonType {
    Call
}
