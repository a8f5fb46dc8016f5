/*
 * Room entity keyed by (id, insert_user). Every field except chat_ids is @NonNull, so Room
 * declares those columns NOT NULL, and an insert with any of them null fails.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.List;

@Entity(primaryKeys = {"id", "insert_user"})
public class Mass {
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "insert_user")
    public String insert_user;

    @NonNull
    @ColumnInfo(name = "created_at")
    public String created_at;

    @NonNull
    @ColumnInfo(name = "name")
    public String name;

    @NonNull
    @ColumnInfo(name = "message")
    public String message;

    @NonNull
    @ColumnInfo(name = "user_ids")
    public List<String> user_ids;

    // The only nullable column, so a row can be saved without chat_ids, while user_ids must always
    // be present.
    @Nullable
    @ColumnInfo(name = "chat_ids")
    public List<String> chat_ids;

    @NonNull
    @ColumnInfo(name = "send_id")
    public String send_id;
}
