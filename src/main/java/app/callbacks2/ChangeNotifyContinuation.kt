package app.callbacks2

/** A subtitle parser made for one format. */
interface ChangeNotifyContinuation
