// Stand-in for the RongCloud IMKit context: the application context and the kit's own event bus.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import org.greenrobot.eventbus.EventBus;

public class RongContext extends ContextWrapper {

    private static RongContext instance;
    private final EventBus eventBus = new EventBus();

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
