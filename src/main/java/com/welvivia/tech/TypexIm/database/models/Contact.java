/*
 * Room entity for a contact row, keyed by (id, insert_user), so one contact id may exist once per
 * insert_user value. Its fields are public and read or written directly, and its numeric columns
 * are boxed Integers, so each can hold null.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.List;

@Entity(primaryKeys = {"id", "insert_user"})
public class Contact {
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "insert_user")
    public String insert_user;

    @ColumnInfo(name = "block")
    public Integer block;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "email")
    public String email;

    @ColumnInfo(name = "level")
    public Integer level;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "phone")
    public String phone;

    @ColumnInfo(name = "role")
    public Integer role;

    @ColumnInfo(name = "uid")
    public String uid;

    @ColumnInfo(name = "v_level")
    public String v_level;

    @ColumnInfo(name = "log_off")
    public Integer log_off;

    @ColumnInfo(name = "last_active_at")
    public String last_active_at;

    // Room can store a List of UserTags in one column only through a type converter; without one
    // the entity fails to compile.
    @ColumnInfo(name = "my_tags")
    public List<UserTags> my_tags;
}
