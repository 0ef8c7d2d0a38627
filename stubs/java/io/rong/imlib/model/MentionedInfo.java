// Stand-in for the RongCloud IMLib model of the same name: who a message @-mentions.
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {

    private MentionedType type;
    private List<String> userIdList;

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
