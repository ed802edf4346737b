/*
 * Four scan states with ordinal order UNKNOWN, SCANNED, UNSCANNED, FILTERED_OUT.
 */
package com.belritra.datacapture.barcode;

public enum ScanStatus {
    UNKNOWN,

    SCANNED,

    UNSCANNED,

    FILTERED_OUT,
}
