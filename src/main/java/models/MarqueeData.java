package models;

import java.util.List;

/**
 * A forecast: the items the marquee scrolls through.
 */
public class MarqueeData {
    private List<MarqueeItem> markees;

    /**
     * Returns the held list itself, not a copy, so editing it alters this forecast.
     */
    public List<MarqueeItem> getMarkees() {
        return markees;
    }
}
