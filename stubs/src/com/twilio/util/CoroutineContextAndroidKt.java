// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls.
package com.twilio.util;

public class CoroutineContextAndroidKt {
    /** Obfuscated internal task of the SDK: runs the runnable. */
    public static void b(Runnable runnable) {
        runnable.run();
    }
}
