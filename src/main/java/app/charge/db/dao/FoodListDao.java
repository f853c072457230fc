/*
 * Declares a Room query that returns every row of tab_food as FoodItem objects.
 */
package app.charge.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.charge.model.FoodItem;

import java.util.List;

@Dao
public interface FoodListDao {
    /**
     * 查询 tab_food 表中的所有记录
     *
     * @return FoodItem列表
     */
    @Query("SELECT * FROM tab_food")
    List<FoodItem> getAll();
}
