package events;

/**
 * Posted when the drawer opens (true) or closes (false).
 */
public class DrawerStateEvent {
    /**
     * true means the drawer opened; false means it closed.
     */
    public final boolean open;

    public DrawerStateEvent(boolean open) {
        this.open = open;
    }
}
