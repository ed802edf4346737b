package app.main

/** The DI code builds the home screen's view model under this name. */
typealias MainViewModel = app.main.listeners.ScanViewModel
