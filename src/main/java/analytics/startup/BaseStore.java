package analytics.startup;

/** The end of a session (the app stayed in the background past the session timeout). */
public class BaseStore extends BaseEvent {
    @Override
    public String getTableName() {
        return "terminate";
    }
}
