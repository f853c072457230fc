package app.charge.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import app.charge.model.EatRecord;

import java.util.List;

// Eat records of the food database (tab_eat); Room's implementation is FoodDaoImpl.
@Dao
public interface EatDao {
    long insert(EatRecord eatRecord);

    int delete(EatRecord eatRecord);

    int deleteById(long eatId);

    LiveData<List<EatRecord>> getAllLiveData();

    List<EatRecord> getAllList();
}
