package events;

/**
 * Posted when the user leaves the settings screen.
 */
public class NavigationEvent {
}
