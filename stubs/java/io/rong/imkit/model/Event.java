// Stand-in for the RongCloud IMKit event holder: the recall event posted on the kit's event bus.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

public class Event {

    public static class RemoteMessageRecallEvent {
        private final int messageId;
        private final String targetId;

        public RemoteMessageRecallEvent(int messageId, Conversation.ConversationType conversationType,
                                        RecallNotificationMessage notice, boolean recallSuccess, String targetId) {
            this.messageId = messageId;
            this.targetId = targetId;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
