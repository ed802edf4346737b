// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here, so a client is never created.
package com.twilio.conversations;

import android.content.Context;
import com.twilio.util.ErrorInfo;

public class ConversationsClient {
    /** No Twilio server is reachable here: the listener gets an error. */
    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ConversationsClient> listener) {
        listener.onError(new ErrorInfo(0, "Twilio Conversations is not available"));
    }

    public void registerFCMToken(FCMToken token, StatusListener listener) {
    }

    public void unregisterFCMToken(FCMToken token, StatusListener listener) {
    }

    public void updateToken(String token, StatusListener listener) {
    }

    public void getConversation(String sidOrUniqueName, CallbackListener<Conversation> listener) {
    }

    public void shutdown() {
    }

    public static class FCMToken {
        private final String token;

        public FCMToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    public static class Properties {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }
}
