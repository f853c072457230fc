/*
 * Holds a process-wide list of key-value entries that Initializer services fill in.
 * runInitializers runs every Initializer found through ServiceRegistry, but only while the list is
 * empty, and then sorts the entries by key with null entries last. getItems gives a read-only view
 * of the list.
 */
package app.init2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TaskRegistry {
    private final ArrayList<NamedValue> items = new ArrayList<NamedValue>(32);

    public interface Initializer {
        void run();
    }

    public static class NamedValue {
        public String key;
        public String value;

        public NamedValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public void add(NamedValue entry) {
        items.add(entry);
    }

    public void register(String key, String value) {
        add(new NamedValue(key, value));
    }

    public List<NamedValue> getItems() {
        // The view wraps the live list, so it reflects later additions and the sort.
        return Collections.unmodifiableList(items);
    }

    public synchronized int runInitializers() {
        // Already populated: report the count without running the initializers again.
        int existingCount = items.size();
        if (existingCount != 0) {
            return existingCount;
        }

        // Initializers such as AdInitializer call register from within this loop, which appends
        // their entries to items.
        ArrayList<Initializer> initializers = (ArrayList<Initializer>) (ArrayList)
                app.router.ServiceRegistry.build(Initializer.class).getAllServices();
        for (Initializer init : initializers) {
            init.run();
        }

        Collections.sort(items, new Comparator<NamedValue>() {
            @Override
            public int compare(NamedValue a, NamedValue b) {
                if (a == null && b == null) {
                    return 0;
                }
                if (a == null) {
                    return 1;
                }
                if (b == null) {
                    return -1;
                }
                // A null key throws NullPointerException here. Equal keys keep their insertion
                // order because Collections.sort is stable.
                return a.key.compareTo(b.key);
            }
        });

        // A first run returns 0 even when entries were added. Only later calls return the count.
        return 0;
    }

    public static final class InstanceHolder {
        public static final TaskRegistry INSTANCE = new TaskRegistry();

        private InstanceHolder() {
        }
    }

    public static TaskRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TaskRegistry() {
    }
}
