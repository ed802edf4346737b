/*
 * Static helpers that each forward one UI request to a BarcodeCountUiHandler, supplying a callback
 * that ignores its arguments, so callers need no completion handling. Each method is a single
 * delegation with no state of its own.
 */
package com.belritra.datacapture.barcode;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belritra.datacapture.barcode.internal.module.count.capture.InternalBarcodeCountSession;
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountUiHandler;

import kotlin.Unit;

public abstract class BarcodeCountUiActions {
    /**
     * Always passes true as the fourth handler argument; an InterruptedException from the handler
     * reaches the caller unchanged.
     */
    public static void attachLayouts(BarcodeCountUiHandler viewHandler,
                                     RelativeLayout listLayout,
                                     RelativeLayout statusLayout,
                                     FrameLayout hintsLayout) throws InterruptedException {
        viewHandler.attachLayouts(listLayout, statusLayout, hintsLayout, true);
    }

    public static void resetOverlay(BarcodeCountUiHandler viewHandler) {
        // The callback gets the handler-side receiver and returns null, which discards any result.
        viewHandler.resetOverlay($this$resetOverlay -> null);
    }

    public static void setToolbarVisible(BarcodeCountUiHandler viewHandler, boolean visible) {

        // The shown flag handed to the callback is ignored, so the outcome the handler reports is
        // dropped.
        viewHandler.setToolbarVisible(visible, ($this$setToolbarVisible, shown) -> null);
    }

    public static void setHintVisible(BarcodeCountUiHandler viewHandler, boolean visible) {
        // Unlike the other helpers, this callback takes no arguments and returns Unit.INSTANCE
        // rather than null.
        viewHandler.setHintVisible(visible, () -> Unit.INSTANCE);
    }

    public static void bindSession(BarcodeCountUiHandler viewHandler, InternalBarcodeCountSession newSession) {
     // The session passed back to the callback is dropped.
     viewHandler.bindSession(newSession, ($this$bindSession, session) -> null);
    }

    public static void dismissHints(BarcodeCountUiHandler viewHandler) {
        viewHandler.dismissHints($this$dismissHints -> null);
    }

    public static void setListVisible(BarcodeCountUiHandler viewHandler, boolean visible) {
        viewHandler.setListVisible(visible, ($this$setListVisible, shown) -> null);
    }

    public static void setStatusVisible(BarcodeCountUiHandler viewHandler, boolean visible) {
        viewHandler.setStatusVisible(visible, ($this$setStatusVisible, shown) -> null);
    }
}
