/*
 * Abstract base that keeps one android.graphics.Path, fixed at construction and returned by
 * getPath.
 */
package com.belritra.datacapture.barcode;

import android.graphics.Path;

public abstract class PathHolder {

    private final Path path;

    /**
     * The int argument is ignored; only path is forwarded to the private constructor.
     */
    public PathHolder(Path path, int marker) {
        this(path);
    }

    private PathHolder(Path path) {
        this.path = path;
    }

    public final Path getPath() {
        return path;
    }
}
