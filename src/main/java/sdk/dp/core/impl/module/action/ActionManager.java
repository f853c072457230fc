package sdk.dp.core.impl.module.action;

/** The one manager of the user's actions on content items (like, favourite); got before an action is reported. */
public class ActionManager {

    private static volatile ActionManager instance;

    public static ActionManager getInstance() {
        if (instance == null) {
            synchronized (ActionManager.class) {
                if (instance == null) {
                    instance = new ActionManager();
                }
            }
        }
        return instance;
    }
}
