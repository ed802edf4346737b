// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls.
package com.twilio.conversations.internal;

import com.twilio.util.ErrorInfo;

public class MediaUploadListenerForwarder {
    /** Obfuscated internal callbacks of the SDK. */
    public static void a(MediaUploadListenerForwarder forwarder, String value) {
    }

    public static void b(MediaUploadListenerForwarder forwarder) {
    }

    public static void d(MediaUploadListenerForwarder forwarder, ErrorInfo errorInfo) {
    }
}
