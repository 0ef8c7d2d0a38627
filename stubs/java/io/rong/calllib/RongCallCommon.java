// Stand-in for the RongCloud CallLib constants class: call media types.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }
}
