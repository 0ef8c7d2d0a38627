// Stand-in for the RongCloud group notice content.
package io.rong.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {

    public static final String GROUP_OPERATION_CREATE = "Create";
    public static final String GROUP_OPERATION_ADD = "Add";
    public static final String GROUP_OPERATION_QUIT = "Quit";
    public static final String GROUP_OPERATION_DISMISS = "Dismiss";
    public static final String GROUP_OPERATION_KICKED = "Kicked";
    public static final String GROUP_OPERATION_RENAME = "Rename";

    private final String operation;

    /**
     * The bytes hold only the operation; RongCloud's version encodes JSON with operator, data and
     * message fields.
     */
    public GroupNotificationMessage(byte[] data) {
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
