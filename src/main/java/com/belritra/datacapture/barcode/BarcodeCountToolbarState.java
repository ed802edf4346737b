/*
 * Immutable value holding four toolbar flags: audio feedback, haptic feedback, strap mode and
 * color filter. Two instances are equal when all four flags match, and hashCode folds the same
 * flags in the same order, so equal states always hash alike and the type can be compared by
 * value.
 */
package com.belritra.datacapture.barcode;

public final class BarcodeCountToolbarState {
    private final boolean audioFeedback;

    private final boolean colorFilter;

    private final boolean hapticFeedback;

    private final boolean strapMode;

    /**
     * The arguments run audio, haptic, strap, color filter, which is not the field declaration
     * order, so call sites must follow this order.
     */
    public BarcodeCountToolbarState(boolean audioFeedback, boolean hapticFeedback, boolean strapMode,
            boolean colorFilter) {
        this.audioFeedback = audioFeedback;
        this.hapticFeedback = hapticFeedback;
        this.strapMode = strapMode;
        this.colorFilter = colorFilter;
    }

    public final boolean isAudioFeedback() {
        return audioFeedback;
    }

    public final boolean isColorFilter() {
        return colorFilter;
    }

    public final boolean isHapticFeedback() {
        return hapticFeedback;
    }

    public final boolean isStrapMode() {
        return strapMode;
    }

    /**
     * Compares the flags one by one and returns false at the first mismatch; any other type,
     * including null, is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeCountToolbarState)) {
            return false;
        }
        BarcodeCountToolbarState other = (BarcodeCountToolbarState)obj;
        if (this.audioFeedback != other.audioFeedback) {
            return false;
        }
        if (this.hapticFeedback != other.hapticFeedback) {
            return false;
        }
        if (this.strapMode != other.strapMode) {
            return false;
        }
        if (this.colorFilter != other.colorFilter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Treats the flags as base-31 digits in the order audio, haptic, strap, color: true,
        // false, true, true gives ((1*31+0)*31+1)*31+1 = 29823.
        int result = this.audioFeedback ? 1 : 0;
        result = result * 31 + (this.hapticFeedback ? 1 : 0);
        result = result * 31 + (this.strapMode ? 1 : 0);
        return result * 31 + (this.colorFilter ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "BarcodeCountToolbarState(audioFeedback=" + this.audioFeedback + ", " +
            "hapticFeedback=" + this.hapticFeedback + ", strapMode=" + this.strapMode + ", " +
            "colorFilter=" + this.colorFilter + ')';
    }
}
