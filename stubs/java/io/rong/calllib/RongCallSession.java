// Stand-in for the RongCloud CallLib session: the running call's start time and media type.
package io.rong.calllib;

public abstract class RongCallSession {

    public abstract long getStartTime();

    public abstract RongCallCommon.CallMediaType getMediaType();
}
