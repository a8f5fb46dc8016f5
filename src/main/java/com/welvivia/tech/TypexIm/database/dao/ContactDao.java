/*
 * Room data-access contract for contacts stored per insert_user. Both insert methods replace a
 * clashing row, so the same call adds new contacts and refreshes existing ones. The list reads
 * filter by user and, where ordered, sort by name ascending. getImportantContacts keeps only rows
 * whose level is 1. removeByIds deletes only the given ids for one user, while clearTable empties
 * the table for every user.
 */
package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welvivia.tech.TypexIm.database.models.Contact;

import java.util.List;

@Dao
public interface ContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateAll(List<Contact> contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(Contact contact);

    @Query("select * from contact where insert_user=:insertUser order by name asc")
    List<Contact> getAll(String insertUser);

    /**
     * The ids list is expanded to one placeholder per element. An empty list matches no rows.
     */
    @Query("select * from contact where insert_user=:insertUser and id in(:ids) order by name asc")
    List<Contact> getContactsByIds(String insertUser, List<String> ids);

    @Query("select * from contact where insert_user=:insertUser and id=:id")
    Contact getContactById(String insertUser, String id);

    @Query("select * from contact where insert_user=:insertUser and level=1")
    List<Contact> getImportantContacts(String insertUser);

    /**
     * Ids that are absent for this user are simply not deleted. An empty list deletes nothing.
     */
    @Query("delete from contact where insert_user=:insertUser and id in(:contactIds)")
    void removeByIds(String insertUser, List<String> contactIds);
    @Query("DELETE FROM contact")
    void clearTable();

}
