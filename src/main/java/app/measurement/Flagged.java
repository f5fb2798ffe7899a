/*
 * Single-method interface: implementers report one boolean through isEnabled.
 */
package app.measurement;

public interface Flagged {
    boolean isEnabled();
}
