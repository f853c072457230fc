package app.activity.tracker.db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class JunkVersionDao_Impl implements JunkVersionDao {
    private final RoomDatabase database;

    public JunkVersionDao_Impl(final RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
