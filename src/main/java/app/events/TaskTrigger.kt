package app.events

/** The posted trigger of a [ScheduledTask]: running it processes the task. */
class TaskTrigger(@JvmField val task: ScheduledTask)
