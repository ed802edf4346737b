/*
 * Resume state for ChatRepository.createConversation, keeping its CreateConversationRequestBody,
 * the last value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.CreateConversationRequestBody;
import Xb.c_2;

public final class ConversationCreateState extends c_2 {
    public final ChatRepository owner;
    public int label;

    public ChatRepository savedOwner;

    public CreateConversationRequestBody requestBody;

    public Object result;

    /**
     * This class never writes this field itself.
     */
    public Exception exception;


    public ConversationCreateState(ChatRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 0 reads as Integer.MIN_VALUE afterwards.
        this.label |= Integer.MIN_VALUE;
        // The request is null here, and the body is kept in requestBody.
        return this.owner.createConversation(null, this);
    }
}
