package app.scan

import kotlinx.coroutines.channels.SendChannel

/** Forwards scan state updates into [sink]. */
class ScanStateAction(val sink: SendChannel<SendItem>)
