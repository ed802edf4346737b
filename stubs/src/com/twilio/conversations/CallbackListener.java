// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;

public interface CallbackListener<T> {
    void onSuccess(T result);

    default void onError(ErrorInfo errorInfo) {
    }
}
