package app.profile

/** Routes a profile request's result to the view model's streams (see ViewModelAction's branches). */
typealias ProfileCallback = ViewModelAction
