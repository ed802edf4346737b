// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

public class IntercomCarouselActivity extends Activity {
    /** Obfuscated internal click handler of the SDK. */
    public static void h(IntercomCarouselActivity activity, View view) {
    }
}
