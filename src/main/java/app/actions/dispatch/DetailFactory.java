package app.actions.dispatch;

import app.feature.items.dispatch.ActionHandler;

public final class DetailFactory {
    public ActionHandler createDetailHolder() {
        ExpiredRecordPurger holder = new ExpiredRecordPurger();
        return holder;
    }
}
