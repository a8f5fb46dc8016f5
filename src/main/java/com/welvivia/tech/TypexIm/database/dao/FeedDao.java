/*
 * Room data-access contract for feeds stored per insert_user. The list reads return the newest
 * last_updated_at first. insertOrUpdateAll merges incoming feeds into stored rows found by user
 * and chat_id, updating a matching row or inserting a new one. clearTable removes every user's
 * rows.
 */
package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.tool.UpdateTool;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FeedDao {
    @Query("select * from feed where insert_user=:insertUser order by last_updated_at desc")
    List<Feed> getAll(String insertUser);

    @Query("select * from feed where insert_user=:insertUser and vip=1 order by last_updated_at desc")
    List<Feed> getAllVip(String insertUser);

    @Query("select * from feed where insert_user=:insertUser and chat_id=:chatId")
    Feed getFeedByChatId(String insertUser, String chatId);
    @Query("select * from feed where insert_user=:insertUser and id=:id")
    Feed getFeedById(String insertUser, String id);
    /**
     * Only feeds whose chat_type is 1 are considered, so a matching target_id with any other
     * chat_type returns null.
     */
    @Query("select * from feed where insert_user=:insertUser and target_id=:targetId and chat_type=1")
    Feed getFeedByTargetId(String insertUser, String targetId);
    @Transaction
    default List<Feed> insertOrUpdateAll(List<Feed> feeds) {
        List<Feed> result = new ArrayList<>();
        for (Feed feed : feeds) {
            // 检查数据是否已存在
            Feed existingData = getFeedByChatId(feed.insert_user, feed.chat_id);
            if (existingData != null) {
                // 如果存在，则更新数据
                UpdateTool.updateNonNullFields(existingData, feed);
                // update matches by the key of the stored row, so it rewrites that row even if the
                // incoming feed carried a different id.
                update(existingData);
                result.add(existingData);
            } else {
                // 如果不存在，则插入数据
                insertOne(feed);
                result.add(feed);
            }
        }
        // Results follow input order. Merged items are the stored objects, and new items are the
        // input objects themselves.
        return result;
    }
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(Feed feed);
    @Delete
    void delete(Feed feed);
    @Update
    void update(Feed feed);
    @Update
    void updateAll(List<Feed> feeds);
    @Query("DELETE FROM feed")
    void clearTable();
}
