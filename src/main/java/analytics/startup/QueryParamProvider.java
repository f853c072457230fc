package analytics.startup;

/** An extra query value the config request carries (none until the app sets one). */
public final class QueryParamProvider {
    public static final QueryParamProvider INSTANCE = new QueryParamProvider();
    private volatile String value;

    public String getValue() {
        return value;
    }
}
