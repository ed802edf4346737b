// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls. It reaches no server and shows no UI; it keeps the user the app identified.
package io.intercom.android.sdk;

import android.app.Application;
import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private Registration user;
    private boolean pushMessagesHandled;

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    /** Obfuscated internal task of the SDK (run by the app's merged runnable). */
    public static void a(Intercom intercom) {
    }

    public void loginIdentifiedUser(Registration registration) {
        user = registration;
    }

    /** The identified user, or null when none is logged in. */
    public Registration getUser() {
        return user;
    }

    /** Intercom's push messages are shown for the identified user from now on. */
    public void handlePushMessage() {
        pushMessagesHandled = user != null;
    }

    public boolean handlesPushMessages() {
        return pushMessagesHandled;
    }

    public void logout() {
        user = null;
        pushMessagesHandled = false;
    }
}
