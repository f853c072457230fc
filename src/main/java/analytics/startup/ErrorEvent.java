package analytics.startup;

/** An error event; it goes to the event verifier too. */
public class ErrorEvent extends BaseEvent {
    @Override
    public String getTableName() {
        return "error";
    }
}
