// Stand-in for the RongCloud contact notice content (friend requests).
package io.rong.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {

    public static final String CONTACT_OPERATION_REQUEST = "Request";

    private final String operation;

    /**
     * The bytes are the bare operation text; RongCloud's version carries JSON with user ids.
     */
    public ContactNotificationMessage(byte[] data) {
        operation = new String(data, StandardCharsets.UTF_8);
    }

    public String getOperation() {
        return operation;
    }

    @Override
    public byte[] encode() {
        return operation.getBytes(StandardCharsets.UTF_8);
    }
}
