package app.data.local.db.dao;

import androidx.room.Dao;

import java.util.List;

import app.junk.entity.JunkEntity;

@Dao
public interface JunkDao {
    List<JunkEntity> findPaged(List<String> names, int offset);

    List<JunkEntity> loadAll();

    List<JunkEntity> findByNames(List<String> names);

    List<JunkEntity> findByKeys(List<String> names);

    List<JunkEntity> findRecent(List<String> names, int offset);
}
