package app.scan

/** A scan state update sent to the scan screen's [ScanStateAction.sink]. */
interface SendItem
