// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk;

public class NexusWrapper {
    /** Obfuscated internal task of the SDK (run by the app's merged runnable). */
    public static void b(NexusWrapper wrapper) {
    }
}
