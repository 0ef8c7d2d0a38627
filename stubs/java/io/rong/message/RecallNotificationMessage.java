// Stand-in for the RongCloud recall notice that replaces a recalled message's content.
package io.rong.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {

    private final String operatorId;

    public RecallNotificationMessage(String operatorId) {
        this.operatorId = operatorId;
    }

    @Override
    public byte[] encode() {
        return operatorId.getBytes(StandardCharsets.UTF_8);
    }
}
