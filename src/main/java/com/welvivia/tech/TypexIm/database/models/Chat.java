/*
 * Room entity for one chat row, keyed by the pair (id, insert_user), so the same chat id can be
 * stored once per insert_user value. It is Serializable, and Feed carries one in its chat field,
 * which is not persisted.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(primaryKeys = {"id", "insert_user"})
public class Chat implements Serializable {
    // Both key fields carry @NonNull because Room rejects nullable fields in a composite primary
    // key at compile time.
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "insert_user")
    public String insert_user;

    @ColumnInfo(name = "created_at")
    public String created_at;

    @ColumnInfo(name = "deleted_at")
    public String deleted_at;

    @ColumnInfo(name = "init_role_id")
    public Integer init_role_id;

    @ColumnInfo(name = "max_position")
    public Integer max_position;

    @ColumnInfo(name = "receiver_id")
    public String receiver_id;

    @ColumnInfo(name = "sender_id")
    public String sender_id;

    @ColumnInfo(name = "status_id")
    public Integer status_id;

    @ColumnInfo(name = "updated_at")
    public String updated_at;
}
