/*
 * Room entity for a user row, keyed by (id, insert_user), so one user id is stored once per
 * insert_user value. Unlike Chat, Feed and Message, it is not Serializable. Three lists of
 * UserTags and one UserStatus object each sit in a single column, which Room supports only through
 * type converters.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.List;

@Entity(primaryKeys = {"id", "insert_user"})
public class User {
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "insert_user")
    public String insert_user;

    @ColumnInfo(name = "uid")
    public String uid;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "email")
    public String email;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "phone")
    public String phone;

    @ColumnInfo(name = "log_off")
    public Integer log_off;

    @ColumnInfo(name = "whale")
    public Integer whale;

    @ColumnInfo(name = "role")
    public Integer role;

    @ColumnInfo(name = "v_level")
    public String v_level;

    @ColumnInfo(name = "website")
    public String website;

    @ColumnInfo(name = "birthday")
    public String birthday;

    @ColumnInfo(name = "all_tags")
    public List<UserTags> all_tags;

    @ColumnInfo(name = "my_tags")
    public List<UserTags> my_tags;

    @ColumnInfo(name = "system_tags")
    public List<UserTags> system_tags;

    @ColumnInfo(name = "last_active_at")
    public String last_active_at;

    @ColumnInfo(name = "staff_id")
    public String staff_id;

    @ColumnInfo(name = "host_flag")
    public String host_flag;

    @ColumnInfo(name = "deposit_progress")
    public Integer deposit_progress;

    // Stored whole in one column, so SQL cannot filter on its text, end_time or time_offset
    // separately.
    @ColumnInfo(name = "user_status")
    public UserStatus user_status;

    @ColumnInfo(name = "create_at")
    public String create_at;

}
