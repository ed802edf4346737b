// Stand-in for Play services' BitmapDescriptorFactory (com.google.android.gms.maps.model): the served one needs
// Play services; this one wraps the image in a BitmapDescriptor.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
