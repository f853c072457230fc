/*
 * Answers membership checks for an allow-list of keys and per-key sets of allowed values, both
 * handed to Transaction2. Each check is a plain HashSet contains lookup.
 */
package analytics.startup;

import java.util.HashMap;
import java.util.HashSet;

public class WhitelistStore extends Transaction2 {
    @Override
    public boolean isAllowed(String key) {
        return allowed.contains(key);
    }

    @Override
    public boolean containsIn(HashSet<String> set, String value) {
        return set.contains(value);
    }

    public WhitelistStore(HashSet<String> allowed, HashMap<String, HashSet<String>> allowedValues) {
        super(allowed, allowedValues);
    }
}
