package workscheduler

/** Holds the launcher that starts and stops work. */
class WorkLauncherHolder(@JvmField val launcher: Any?)
