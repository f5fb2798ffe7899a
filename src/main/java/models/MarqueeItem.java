package models;

/**
 * One marquee entry: a title (the place or day), a text (the temperature) and an icon URL.
 */
public class MarqueeItem {
    /**
     * All three are plain strings as received, and nothing here parses the temperature.
     */
    private String title;
    private String text;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
