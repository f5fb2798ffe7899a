package events;

/**
 * Posted after a newspaper was added, edited or deleted.
 */
public class DiariosChangedEvent {
}
