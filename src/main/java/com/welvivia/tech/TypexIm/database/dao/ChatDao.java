/*
 * Room data-access contract for the chat table, where every read is filtered by insert_user so
 * rows stored under different users stay apart. insertAll replaces clashing rows, update and
 * delete match rows by the entity's key, and clearTable ignores the user filter.
 */
package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welvivia.tech.TypexIm.database.models.Chat;

import java.util.List;

@Dao
public interface ChatDao {
    @Query("select * from chat where insert_user=:insertUser")
    List<Chat> getAll(String insertUser);
    @Query("select * from chat where insert_user=:insertUser and id=:chatId")
    Chat getChatById(String insertUser, String chatId);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Chat> chats);
    @Delete
    void delete(Chat chat);
    @Update
    void update(Chat chat);
    @Update
    void updateAll(List<Chat> chats);
    /**
     * Removes the rows of every insert_user, not only the current one.
     */
    @Query("DELETE FROM chat")
    void clearTable();
}
