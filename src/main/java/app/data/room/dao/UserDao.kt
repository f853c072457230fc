package app.data.room.dao

import androidx.room.Dao

@Dao
interface UserDao {
    fun findById(id: Int): UserEntity?
}
