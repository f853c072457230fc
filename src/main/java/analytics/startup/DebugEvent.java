package analytics.startup;

/** A debug-log event. */
public class DebugEvent extends BaseEvent {
    @Override
    public String getTableName() {
        return "log";
    }
}
