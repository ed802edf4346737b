// Stand-in for Play services' BitmapDescriptor (com.google.android.gms.maps.model): the served one is a handle to
// an image held by Play services; this one holds the marker image itself.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
