// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk;

import android.app.Application;
import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    /** Obfuscated internal task of the SDK (run by the app's merged runnable). */
    public static void a(Intercom intercom) {
    }

    public void loginIdentifiedUser(Registration registration) {
    }

    public void handlePushMessage() {
    }

    public void logout() {
    }
}
