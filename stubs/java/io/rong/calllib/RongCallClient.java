// Stand-in for the RongCloud CallLib client: calls start nothing real, so there is never a running call.
package io.rong.calllib;

public class RongCallClient {

    private static final RongCallClient instance = new RongCallClient();

    public static RongCallClient getInstance() {
        return instance;
    }

    public RongCallSession getCallSession() {
        return null;
    }
}
