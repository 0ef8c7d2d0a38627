// Stand-in for the RongCloud IMLib model of the same name: who a message @-mentions.
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {

    private final MentionedType type;
    private final List<String> userIdList;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public enum MentionedType {
        NONE, ALL, PART
    }
}
