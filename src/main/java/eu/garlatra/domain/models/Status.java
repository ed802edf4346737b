package eu.garlatra.domain.models;

import D0.c_2;

import Yb.a_2;

/**
 * Declaration order sets ordinal() and the order of values(); reordering changes both.
 */
public enum Status {
    SUCCESS,
    ERROR;

    /**
     * Built once from values(), so every call to getEntries() returns the same object.
     */
    private static final a_2 $ENTRIES = c_2.m(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
