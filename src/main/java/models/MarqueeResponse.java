/*
 * Holds the marquee configurations listed under marquesinas.
 */
package models;

import java.util.List;

/**
 * The marquee configurations.
 */
public class MarqueeResponse {
    private List<MarqueeConfig> marquesinas;

    public List<MarqueeConfig> getMarquesinas() {
        return marquesinas;
    }
}
