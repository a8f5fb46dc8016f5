/*
 * Room DAO for User rows. Both inserts replace a row whose key conflicts, getUsersByIds returns
 * one insert_user's users among the given ids sorted by name descending, and clearTable deletes
 * every user row.
 */
package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welvivia.tech.TypexIm.database.models.User;

import java.util.List;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateAll(List<User> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(User user);

    @Query("select * from user where insert_user=:insertUser and id in(:userIds) order by name desc")
    List<User> getUsersByIds(String insertUser, List<String> userIds);

    @Query("DELETE FROM user")
    void clearTable();

}
