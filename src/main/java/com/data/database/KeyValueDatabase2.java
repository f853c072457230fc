/*
 * Room database at schema version 2 over one entity type, with schema export off, exposing one
 * abstract DAO accessor.
 */
package com.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.db.KeyValueEntity;
import app.cache.db.KvDao;

@Database(entities = KeyValueEntity.class, version = 2, exportSchema = false)
public abstract class KeyValueDatabase2 extends RoomDatabase {
    public abstract KvDao kvDao();
}
