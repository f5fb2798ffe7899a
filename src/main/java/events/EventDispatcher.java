package events;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin access to the app's event bus.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    /**
     * Always the default bus, the same one the loaders post to directly.
     */
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
