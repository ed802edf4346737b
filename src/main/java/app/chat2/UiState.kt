package app.chat2

/** What the chat page shows; ProgressUpdate reports work in progress. */
sealed class UiState {
    object ProgressUpdate : UiState()
}
