// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. The conversations live at the backend stand-in (stubs/backend), whose
// address the chat token names; results are delivered on the main looper.
package com.twilio.conversations;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class Message {
    private final long index;
    private final String author, body, dateCreated;

    Message(JSONObject json) {
        index = json.optLong("Index");
        author = json.optString("Author", null);
        body = json.optString("Body", null);
        dateCreated = json.optString("DateCreated", null);
    }

    /** The message's position in its conversation. */
    public long getMessageIndex() {
        return index;
    }

    public String getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    /** When the message was created, as an ISO 8601 text. */
    public String getDateCreated() {
        return dateCreated;
    }

    /** Messages here are text only. */
    public List<Media> getAttachedMedia() {
        return Collections.emptyList();
    }

    public Attributes getAttributes() {
        return new Attributes(new JSONObject());
    }

    public void getTemporaryContentUrlsForAttachedMedia(CallbackListener<Map<String, String>> listener) {
        listener.onSuccess(Collections.emptyMap());
    }
}
