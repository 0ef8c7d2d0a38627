// Stand-in for the RongCloud CallKit enum of the same name: the call screen's start action.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL;

    public String getName() {
        return name();
    }
}
