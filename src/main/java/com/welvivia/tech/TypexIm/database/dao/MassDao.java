/*
 * Room data-access contract for mass rows per insert_user. The read lists newest created_at first,
 * inserting replaces clashing rows, and clearTable empties the table for all users.
 */
package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welvivia.tech.TypexIm.database.models.Mass;

import java.util.List;

@Dao
public interface MassDao {
    @Query("select * from mass where insert_user=:insertUser order by created_at desc")
    List<Mass> getAll(String insertUser);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateAll(List<Mass> masses);
    @Query("DELETE FROM mass")
    void clearTable();
}
