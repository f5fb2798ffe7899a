package models;

import java.util.Map;

/**
 * The query the forecast is asked with, as given by the weather lookup for a position.
 */
public class QueryParams {
    private Map<String, String> queryParameters;

    /**
     * The key-value pairs of the forecast query, returned as held rather than copied.
     */
    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }
}
