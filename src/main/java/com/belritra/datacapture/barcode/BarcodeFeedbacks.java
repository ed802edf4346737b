/*
 * Builds Feedback objects for count and find successes, each combining an optional default
 * vibration with an optional sound resource.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.core.common.feedback.Feedback;
import com.belritra.datacapture.core.common.feedback.ResourceSound;
import com.belritra.datacapture.core.common.feedback.Vibration;

public abstract class BarcodeFeedbacks {

    /**
     * Each false flag leaves its part null, so passing false for both gives a Feedback with
     * neither vibration nor sound.
     */
    public static Feedback createCountFeedback(boolean sound, boolean vibration) {
        return new Feedback(
            vibration ? Vibration.Companion.defaultVibration() : null,
            sound ? new ResourceSound(BelritraResources.raw.sc_barcode_count_success) : null
        );
    }

    public static Feedback createFindFeedback(boolean sound, boolean vibration) {
        return new Feedback(
            vibration ? Vibration.Companion.defaultVibration() : null,
            sound ? new ResourceSound(BelritraResources.raw.sc_barcode_find_found) : null
        );
    }

}
