package models;

/**
 * Marquee configuration: where to ask for the weather of a position and for the forecast.
 */
public class MarqueeConfig {
    /**
     * These fields are read-only here: there are no setters, so no code in this class changes
     * them.
     */
    private String url;
    private String urlTemperatura;

    public String getUrl() {
        return url;
    }

    public String getUrlTemperatura() {
        return urlTemperatura;
    }
}
