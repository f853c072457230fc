/*
 * Orders CompatToast objects by ascending priority, with a pin check on the second argument that
 * comes before any priority comparison.
 */
package toast;

import java.util.Comparator;

public class PriorityComparator implements Comparator {
    public PriorityComparator(ToastRegistry registry) {
        super();
    }

    @Override
    public int compare(Object compatToast, Object compatToast2) {
        // Only the second argument's pin is checked: a pinned second argument yields 1 whatever
        // the two priorities are.
        if (((CompatToast) compatToast2).isPinned()) {
            return 1;
        }
        if (((CompatToast) compatToast).priority == ((CompatToast) compatToast2).priority) {
            return 0;
        }
        return ((CompatToast) compatToast).priority < ((CompatToast) compatToast2).priority ? -1 : 1;
    }
}
