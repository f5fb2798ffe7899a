package events;

/**
 * Text typed in the favorites search field, already lowercased and trimmed.
 */
public class FavoriteSearchEvent {
    private final String query;

    public FavoriteSearchEvent(String query) {
        // Stored as given. The poster has to lowercase and trim the text first.
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
