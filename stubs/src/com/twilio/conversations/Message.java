// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here, so a client is never created.
package com.twilio.conversations;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Message {
    /** The message's position in its conversation. */
    public long getMessageIndex() {
        return 0L;
    }

    public String getAuthor() {
        return null;
    }

    public String getBody() {
        return null;
    }

    /** When the message was created, as an ISO 8601 text. */
    public String getDateCreated() {
        return null;
    }

    public List<Media> getAttachedMedia() {
        return Collections.emptyList();
    }

    public Attributes getAttributes() {
        return null;
    }

    public void getTemporaryContentUrlsForAttachedMedia(CallbackListener<Map<String, String>> listener) {
        listener.onSuccess(Collections.emptyMap());
    }
}
