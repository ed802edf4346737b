package dispatch

/** The view model that DispatchLambda 25 hands the schedules to: the schedule page's. */
typealias DispatchViewModel = app.schedule.ScheduleViewModel
