/*
 * An immutable pair of an integer code and a message, passed to the consent form error callbacks.
 */
package consent;

public class ConsentFormError {

    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
