package app.standalone

import androidx.lifecycle.ViewModel

/**
 * A view model the DI code builds under this name; no screen asks for it by this name yet, so
 * it only holds what the DI code gives it.
 */
class StandaloneViewModel : ViewModel()
