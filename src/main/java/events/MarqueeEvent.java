package events;

/**
 * Marquee payload: type 3 carries the MarqueeConfig, type 4 the MarqueeData
 * (forecast).
 */
public class MarqueeEvent {
    public final int type;
    /**
     * Cast by type: a MarqueeConfig for 3, a MarqueeData for 4.
     */
    public final Object data;

    public MarqueeEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
