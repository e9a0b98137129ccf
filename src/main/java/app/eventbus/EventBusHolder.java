package app.eventbus;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus, EventBus's default instance, under the names its callers use. */
public final class EventBusHolder {
    private EventBusHolder() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
