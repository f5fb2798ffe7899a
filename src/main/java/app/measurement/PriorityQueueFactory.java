/*
 * Returns a new, empty PriorityQueue ordered by the comparator; a null comparator means natural
 * ordering.
 */
package app.measurement;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class PriorityQueueFactory {
    public static PriorityQueue create(Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
