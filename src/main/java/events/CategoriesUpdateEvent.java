package events;

/**
 * Posted after the breaking-news categories were stored anew.
 */
public class CategoriesUpdateEvent {
}
