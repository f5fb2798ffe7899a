package breakingnews;

/**
 * Envelope of the breaking-news API: the payload is under "data".
 */
public class BreakingNewsResponse<T> {
    /**
     * T is the payload type. The field is null until something assigns it.
     */
    public T data;
}
