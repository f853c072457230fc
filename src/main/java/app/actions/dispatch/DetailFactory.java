/*
 * Supplies an ActionHandler by constructing a new ExpiredRecordPurger on every call.
 */
package app.actions.dispatch;

import app.actions.ActionHandler;

public final class DetailFactory {
    public ActionHandler createDetailHolder() {
        ExpiredRecordPurger holder = new ExpiredRecordPurger();
        return holder;
    }
}
