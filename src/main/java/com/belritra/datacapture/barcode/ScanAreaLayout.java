package com.belritra.datacapture.barcode;

import com.belritra.datacapture.core.common.geometry.Size2;

/**
 * ScanAreaLayout contains the data needed to layout the scan area.
 */
public final class ScanAreaLayout {

    /**
     * All fields are final; the layout cannot change once built.
     */
    private final boolean enabled;
    private final float margin;
    private final float cornerRadius;
    private final float strokeWidth;
    private final Size2 previewSize;
    private final Size2 size;

    /**
     * Forwards to the private constructor; the trailing int is not passed on.
     */
    public ScanAreaLayout(boolean enabled, Size2 size, float cornerRadius, float strokeWidth, float margin, Size2 previewSize, int marker) {
        this(enabled, size, cornerRadius, strokeWidth, margin, previewSize);
    }

    /**
     * Parameter order is enabled, size, cornerRadius, strokeWidth, margin, previewSize, not the
     * field order; swapping the two Size2 or the float arguments still compiles.
     */
    private ScanAreaLayout(boolean enabled, Size2 size, float cornerRadius, float strokeWidth, float margin, Size2 previewSize) {
        this.enabled = enabled;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.margin = margin;
        this.previewSize = previewSize;
    }

    /**
     * Whether it has to be enabled.
     *
     * @return true when the view has to be enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * The margin of the scan area.
     *
     * @return the margin of the scan area.
     */
    public final float getMargin() {
        // Same float units as the values passed in; nothing here converts them.
        return margin;
    }

    /**
     * The corner radius of the scan area.
     *
     * @return scan area corner radius.
     */
    public final float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * The width of the stroke of the scan area.
     *
     * @return scan area stroke width.
     */
    public final float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Preview size dimension
     *
     * @return The preview size dimension
     */
    public final Size2 getPreviewSize() {
        return previewSize;
    }

    /**
     * Size of the scan area layout.
     *
     * @return Size of the scan area layout.
     */
    public final Size2 getSize() {
        return size;
    }
}
