package toast;

import java.util.Collections;
import java.util.List;

/** Orders the toast queue with PriorityComparator. */
public class ToastRegistry {

    public static final ToastRegistry INSTANCE = new ToastRegistry();

    private final PriorityComparator comparator = new PriorityComparator(this);

    @SuppressWarnings("unchecked")
    public void sort(List<? extends CompatToast> queue) {
        Collections.sort(queue, comparator);
    }
}
