/*
 * Abstract base pairing a Quadrilateral with an android.graphics.Path. Both are set once at
 * construction and returned by getters. Nothing here checks that the path matches the
 * quadrilateral.
 */
package com.belritra.datacapture.barcode;

import android.graphics.Path;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

public abstract class QuadPathHolder {

    private final Quadrilateral quadrilateral;
    private final Path path;

    /**
     * marker is neither stored nor read; only quadrilateral and path reach the private
     * constructor.
     */
    public QuadPathHolder(Quadrilateral quadrilateral, Path path, int marker) {
        this(quadrilateral, path);
    }

    private QuadPathHolder(Quadrilateral quadrilateral, Path path) {
        this.quadrilateral = quadrilateral;
        this.path = path;
    }

    public final Quadrilateral getQuadrilateral() {
        return quadrilateral;
    }

    public final Path getPath() {
        return path;
    }
}
