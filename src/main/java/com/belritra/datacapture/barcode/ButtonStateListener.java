package com.belritra.datacapture.barcode;

/**
 * Listens to the components state changes.
 */
public interface ButtonStateListener {
    /**
     * One setter per state; each takes a boolean to switch that state on or off.
     */
    void setHighlighted(boolean highlight);

    void setLocked(boolean locked);

    void setVisible(boolean show);

    void setAnimating(boolean animate);
}
