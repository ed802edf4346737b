package com.belritra.datacapture.barcode;

/**
 * Whether a scanned item is in the expected list, if one is used.
 */
public enum ListMembership {
    /**
     * Used when no expected list applies, as distinct from NOT_IN_LIST.
     */
    NOT_USING_LIST,

    IN_LIST,

    NOT_IN_LIST,
}
