package app.journal.db

import androidx.room.Dao

@Dao
interface WorkLogDao
