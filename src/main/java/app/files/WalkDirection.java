package app.files;

/**
 * Order of a file tree walk: a directory before its contents (top down) or after them (bottom up).
 */
public enum WalkDirection {
    TOP_DOWN,
    BOTTOM_UP
}
