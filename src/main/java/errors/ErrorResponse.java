package errors;

/**
 * Error details carried by a ServerError: code (the HTTP status as text, or "400"), message, title.
 */
public class ErrorResponse {
    /**
     * Kept as text, so compare it with "400", not 400.
     */
    private String code;
    private String message;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
