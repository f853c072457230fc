package analytics.startup;

/** Reads one value out of a URL query ("a=1&b=2"). */
public final class PairLookup {
    private PairLookup() {
    }

    public static String lookupValue(String query, String key) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return null;
    }
}
