package app.startup.ad.recorder.db

import androidx.room.Dao

/** The ad recorder database's DAO (AdRecorderDatabase.adRecorderDao); nothing in the program queries it yet. */
@Dao
interface AdBase
