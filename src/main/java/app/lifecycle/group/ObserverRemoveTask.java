/*
 * A Runnable that detaches the manager's lifecycle observer from the request's Lifecycle, reaching
 * both through the Builder's manager.
 */
package app.lifecycle.group;

public final class ObserverRemoveTask implements Runnable {
    public final Builder owner;

    public ObserverRemoveTask(Builder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.manager.request.lifecycle.removeObserver(owner.manager.lifecycleObserver);
    }
}
