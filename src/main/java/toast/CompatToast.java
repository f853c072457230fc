package toast;

/** A toast as the queue orders it: by priority, the one on screen (pinned) first. */
public abstract class CompatToast {

    public int priority;

    public abstract boolean isPinned();
}
