package app.data.room.dao

import androidx.room.Dao

@Dao
interface EventDao
