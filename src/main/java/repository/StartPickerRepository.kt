package repository

/** The repository of picking requests (start, end, at store, notify-me). */
typealias StartPickerRepository = app.remote.RequestRepository
