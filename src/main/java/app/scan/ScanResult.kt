package app.scan

/** A scan result: the decoded barcode and the frame it came from. */
typealias ScanResult = scanner.ScanResult
