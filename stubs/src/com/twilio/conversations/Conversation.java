// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. The conversations live at the backend stand-in (stubs/backend), whose
// address the chat token names; results are delivered on the main looper.
package com.twilio.conversations;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class Conversation {
    private final ConversationsClient client;
    private final String sid;

    Conversation(ConversationsClient client, String sid) {
        this.client = client;
        this.sid = sid;
    }

    /** Nobody is shown the picker typing here, so there is nothing to tell. */
    public void typing() {
    }

    /** At most count messages with an index below index, oldest first. */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        client.call("GET", sid + "/messages?before=" + index + "&count=" + count, null, Conversation::messages, listener);
    }

    /** The latest count messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        client.call("GET", sid + "/messages?count=" + count, null, Conversation::messages, listener);
    }

    private static List<Message> messages(String json) throws Exception {
        JSONArray array = new JSONArray(json);
        List<Message> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(new Message(array.getJSONObject(i)));
        return out;
    }

    public MessageBuilder prepareMessage() {
        return new MessageBuilder();
    }

    public class MessageBuilder {
        private String body;

        public MessageBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        /** Posts the message; the picker, named by the chat token, is its author. */
        public void buildAndSend(CallbackListener<Message> listener) {
            try {
                JSONObject payload = new JSONObject().put("Body", body);
                client.call("POST", sid + "/messages", payload, json -> new Message(new JSONObject(json)), listener);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
