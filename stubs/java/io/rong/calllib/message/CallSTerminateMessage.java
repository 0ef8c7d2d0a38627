// Stand-in for the RongCloud CallLib "call ended" message content (only its type is used here).
package io.rong.calllib.message;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.MessageContent;

public abstract class CallSTerminateMessage extends MessageContent {

    public abstract RongCallCommon.CallMediaType getMediaType();
}
