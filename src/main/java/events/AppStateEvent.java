package events;

/**
 * Posted when the app goes to the background (true) or comes back to the foreground (false).
 */
public class AppStateEvent {
    /**
     * true means the app went to the background; false means it came back to the foreground.
     */
    public final boolean background;

    public AppStateEvent(boolean background) {
        this.background = background;
    }
}
