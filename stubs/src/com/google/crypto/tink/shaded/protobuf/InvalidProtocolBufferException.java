// Stand-in for com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException of Tink, which is not in the build: thrown when a key record is not valid protobuf.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
