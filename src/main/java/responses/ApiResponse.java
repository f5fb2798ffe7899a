package responses;

/**
 * Envelope of the newspaper API: the payload is under "data".
 */
public class ApiResponse<T> {
    /**
     * The payload; its type is fixed by T at the call site.
     */
    public T data;
}
