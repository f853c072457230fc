/*
 * Pairs a request with its listener; the nested comparator orders RequestState objects by
 * descending priority.
 */
package app.lifecycle.group;

import java.util.Comparator;

import app.core.request.model.RequestState;

public class RequestEntry {
    //目标对象
    public UriRequest request;

    public LifecycleListener listener;

    // 按优先级降序，优先级相同时 isStarted() 为 false 的排在前面
    public static class PriorityComparator implements Comparator {
        /**
         * The callback argument is not stored or used.
         */
        public PriorityComparator(RequestEntryCallback callback) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            RequestState request1 = (RequestState) o1;
            RequestState request2 = (RequestState) o2;
            // For example, priorities 5 and 3 give 3 - 5 = -2, so the priority-5 entry sorts
            // first.
            int diff = request2.priority - request1.priority;

            // On a tie, the unstarted entry goes first; if both have the same started state, the
            // result stays 0.
            if (diff == 0 && !request1.isStarted() && request2.isStarted()) {
                diff = -1;
            } else if (diff == 0 && request1.isStarted() && !request2.isStarted()) {
                diff = 1;
            }

            return diff;
        }
    }
}
