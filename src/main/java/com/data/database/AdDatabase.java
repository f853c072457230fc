/*
 * Declares a Room database at schema version 3 over three entity classes. It exposes two abstract
 * DAO accessors that Room's generated implementation binds to this database instance.
 */
package com.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.migration.PreEventDao;
import app.cache.migration.PreEvent;
import app.cache.migration.AdEventDao;
import app.cache.migration.EventProp;
import app.cache.migration.AdPre;

@Database(entities = {AdPre.class, PreEvent.class, EventProp.class}, version = 3)
public abstract class AdDatabase extends RoomDatabase {
    public abstract AdEventDao adDao();

    public abstract PreEventDao commonDao();
}
