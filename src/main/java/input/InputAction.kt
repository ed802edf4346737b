package input

/** What a text field asks of the keyboard; the order matters (RunnableTask kind 27 reads ordinal). */
enum class InputAction { StartInput, StopInput, ShowKeyboard, HideKeyboard }
