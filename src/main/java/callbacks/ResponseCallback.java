package callbacks;

/**
 * Result of a web request: success with the decoded body, or the mapped error.
 */
public interface ResponseCallback<S, E> {
    /**
     * S is the decoded body type and E the mapped error type.
     */
    void onSuccess(S object);

    void onError(E error);
}
