/*
 * A Runnable that attaches the owning GroupManager's lifecycle observer to the request's
 * Lifecycle; ObserverRemoveTask detaches it again.
 */
package app.lifecycle.group;

public final class ObserverAddTask implements Runnable {
    public final GroupManager owner;

    public final UriRequest request;

    public ObserverAddTask(GroupManager owner, UriRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        request.lifecycle.addObserver(owner.lifecycleObserver);
    }
}
