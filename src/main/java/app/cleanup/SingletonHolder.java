package app.cleanup;

/** The one instance the content SDK's log upload makes before it sends an event. */
public class SingletonHolder {

    public static volatile SingletonHolder instance;
}
