/*
 * Room entity for one chat-list row, keyed by (id, insert_user), so the same id is kept once per
 * insert_user value. Besides plain columns, it stores string lists, tag lists and three nested
 * Serializable objects (FeedSecretChat, FeedGroupChat, FeedBusiness) in single columns, which Room
 * supports only through type converters. Only the chat field stays out of the table. Because the
 * class is Serializable, Java serialization writes every field, including chat.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.List;

@Entity(primaryKeys = {"id", "insert_user"})
public class Feed implements Serializable {
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "insert_user")
    public String insert_user;

    @ColumnInfo(name = "user_id")
    public String user_id;

    @ColumnInfo(name = "target_id")
    public String target_id;

    @ColumnInfo(name = "chat_id")
    public String chat_id;

    // Room reads and writes the whole list through a type converter, so there is no row or query
    // for a single member.
    @ColumnInfo(name = "chat_member")
    public List<String> chat_member;

    @ColumnInfo(name = "last_feed_id")
    public String last_feed_id;

    @ColumnInfo(name = "last_message")
    public String last_message;

    @ColumnInfo(name = "last_message_id")
    public String last_message_id;

    @ColumnInfo(name = "last_message_sender_id")
    public String last_message_sender_id;

    @ColumnInfo(name = "last_message_is_read")
    public Boolean last_message_is_read;

    @ColumnInfo(name = "last_message_operation")
    public Integer last_message_operation;

    @ColumnInfo(name = "last_message_operation_user_id")
    public String last_message_operation_user_id;

    @ColumnInfo(name = "last_message_kind_id")
    public Integer last_message_kind_id;

    @ColumnInfo(name = "last_message_type_id")
    public Integer last_message_type_id;

    @ColumnInfo(name = "last_message_position")
    public Integer last_message_position;

    @ColumnInfo(name = "first_position")
    public Integer first_position;

    @ColumnInfo(name = "last_updated_at")
    public String last_updated_at;

    @ColumnInfo(name = "deleted_at")
    public String deleted_at;

    @ColumnInfo(name = "is_blocked")
    public Integer is_blocked;

    @ColumnInfo(name = "is_delete")
    public Integer is_delete;

    @ColumnInfo(name = "is_save")
    public Integer is_save;

    @ColumnInfo(name = "is_mute")
    public Integer is_mute;

    @ColumnInfo(name = "pin")
    public Integer pin;

    @ColumnInfo(name = "chat_type")
    public Integer chat_type;

    // Without @Embedded, this object sits in one column, so its fields are not separate columns
    // and cannot be queried one by one.
    @ColumnInfo(name = "secret_chat")
    public FeedSecretChat secret_chat;

    @ColumnInfo(name = "group_chat")
    public FeedGroupChat group_chat;//群聊类

    @ColumnInfo(name = "badge")
    public Integer badge;

    @ColumnInfo(name = "unread_message_ids")
    public List<String> unread_message_ids;

    @ColumnInfo(name = "last_delete_position")
    public Integer last_delete_position;

    // @Ignore keeps this out of the table, so a Feed loaded by Room has chat null until code sets
    // it.
    @Ignore
    public Chat chat;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "role")
    public Integer role;

    @ColumnInfo(name = "tags")
    public List<FeedTags> tags;

    @ColumnInfo(name = "at_message_ids")
    public List<String> at_message_ids;

    @ColumnInfo(name = "important_message_ids")
    public List<String> important_message_ids;

    @ColumnInfo(name = "job_id")
    public Integer job_id;

    @ColumnInfo(name = "vip")
    public Integer vip;

    @ColumnInfo(name = "customer_flag")
    public String customer_flag;

    @ColumnInfo(name = "mark_unread")
    public String mark_unread;

    @ColumnInfo(name = "archive")
    public String archive;

    // Like secret_chat and group_chat, the whole FeedBusiness object is held in one column through
    // a type converter.
    @ColumnInfo(name = "business_info")
    public FeedBusiness business_info;

    @ColumnInfo(name = "pinned_at")
    public String pinned_at;

    @ColumnInfo(name = "role_id")
    public Integer role_id;

    @ColumnInfo(name = "block")
    public Integer block;

}
