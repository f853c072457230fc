package app.activity.tracker.db.dao;

import androidx.room.Dao;

@Dao
public interface JunkVersionDao {
}
