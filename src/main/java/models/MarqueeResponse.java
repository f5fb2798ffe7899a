package models;

import java.util.List;

/**
 * The marquee configurations.
 */
public class MarqueeResponse {
    private List<LocationData> marquesinas;

    public List<LocationData> getMarquesinas() {
        return marquesinas;
    }
}
