/*
 * Declares a Room database at version 2 over a single entity, with schema export turned off and
 * one DAO accessor.
 */
package com.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.storage.KvDao;
import app.storage.KvRecord;

@Database(entities = KvRecord.class, exportSchema = false, version = 2)
public abstract class KeyValueDatabase extends RoomDatabase {
    public abstract KvDao kvDao();
}
