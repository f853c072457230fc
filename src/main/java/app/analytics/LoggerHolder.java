/*
 * Holds one UserEntity created at construction and reports that entity's row id as the version.
 */
package app.analytics;

import app.data.room.dao.UserEntity;

public final class LoggerHolder {
    private UserEntity delegate = new UserEntity();

    public final int getVersion() {
        return delegate.getRowId();
    }

    public final UserEntity getDelegate() {
        return delegate;
    }
}
