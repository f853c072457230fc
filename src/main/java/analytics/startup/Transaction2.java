package analytics.startup;

import java.util.HashMap;
import java.util.HashSet;

/** A filter over keys and, per key, the values it lets through. */
public abstract class Transaction2 {
    public final HashSet<String> allowed;
    public final HashMap<String, HashSet<String>> allowedValues;

    public Transaction2(HashSet<String> allowed, HashMap<String, HashSet<String>> allowedValues) {
        this.allowed = allowed;
        this.allowedValues = allowedValues;
    }

    public abstract boolean isAllowed(String key);

    public abstract boolean containsIn(HashSet<String> set, String value);
}
