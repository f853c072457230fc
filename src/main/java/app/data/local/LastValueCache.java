/*
 * Keeps only the most recent id and its user in front of the user DAO, so repeating the same id
 * skips the database query.
 */
package app.data.local;

import app.data.room.dao.UserEntity;

public final class LastValueCache {
  private int lastKey;
  private UserEntity lastValue;

  /**
   * The key must be a Number, or the cast throws ClassCastException.
   */
  public Object lookupNumber(Object key) {
    return lookup(((Number) key).intValue());
  }

  public UserEntity lookup(int id) {
    if (id == this.lastKey) {
      return lastValue;
    }

    UserEntity fetched = AppDatabaseProvider.instance.getUserDao().findById(id);
    // A null result is cached too, so a repeated missing id is not queried again.
    this.lastKey = id;
    this.lastValue = fetched;
    return fetched;
  }
}
