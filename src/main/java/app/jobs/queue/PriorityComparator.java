/*
 * Sorts events with non-null ones first, then unfinished ones before done ones, then higher
 * priority first.
 */
package app.jobs.queue;

import ad.space.event.Event;
import java.util.Comparator;

public final class PriorityComparator implements Comparator<Event> {
  @Override
  public int compare(Event first, Event second) {
    if (first == null && second == null) {
      return 0;
    }
    if (first == null) {
      return 1;
    }
    if (second == null) {
      return -1;
    }
    // Two done events count as equal whatever their priorities.
    if (first.isDone() && second.isDone()) {
      return 0;
    }
    if (first.isDone()) {
      return 1;
    }
    if (second.isDone()) {
      return -1;
    }
    int firstPriority = first.getPriority().getValue();
    int secondPriority = second.getPriority().getValue();
    if (firstPriority == secondPriority) {
      return 0;
    }
    // For example, priorities 5 and 2 give -1, so the event with priority 5 sorts first.
    return firstPriority >= secondPriority ? -1 : 1;
  }
}
