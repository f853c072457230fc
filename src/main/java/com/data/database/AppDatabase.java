/*
 * Declares a Room database at schema version 3 holding three entities. Each abstract method
 * returns one DAO, and Room's generated implementation supplies each of them bound to this same
 * database instance.
 */
package com.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.room.dao.StaticProps;
import app.data.room.dao.EventEntity;
import app.data.room.dao.StaticPropsDao;
import app.data.room.dao.UserEntity;
import app.data.room.dao.UserDao;
import app.data.room.dao.EventDao;

@Database(entities = {EventEntity.class, StaticProps.class, UserEntity.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EventDao eventDao();

    public abstract StaticPropsDao staticPropsDao();

    public abstract UserDao userDao();
}
