// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here, so a client is never created.
package com.twilio.conversations;

public class Conversation {
    public void typing() {
    }

    /** No Twilio server is reachable here: the listener gets an error. */
    public void getMessagesBefore(long index, int count, CallbackListener<java.util.List<Message>> listener) {
        listener.onError(new com.twilio.util.ErrorInfo(0, "Twilio Conversations is not available"));
    }

    public MessageBuilder prepareMessage() {
        return new MessageBuilder();
    }

    public static class MessageBuilder {
        public MessageBuilder setBody(String body) {
            return this;
        }

        /** No Twilio server is reachable here: the listener gets an error. */
        public void buildAndSend(CallbackListener<Message> listener) {
            listener.onError(new com.twilio.util.ErrorInfo(0, "Twilio Conversations is not available"));
        }
    }
}
