/*
 * Room entity for one chat message, keyed by (id, insert_user), so one message id is stored once
 * per insert_user value. Besides plain columns, it holds string lists in single columns. Its one
 * method, refreshClientMsgId, fills client_msg_id from the content string. Room does not call that
 * method, so code that needs the derived value must call it after content and id are set.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

@Entity(primaryKeys = {"id", "insert_user"})
public class Message implements Serializable {
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "insert_user")
    public String insert_user;

    @ColumnInfo(name = "chat_id")
    public String chat_id;

    @ColumnInfo(name = "client_msg_id")
    public String client_msg_id;

    @ColumnInfo(name = "sender_id")
    public String sender_id;

    @ColumnInfo(name = "receiver_id")
    public String receiver_id;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "message_kind_id")
    public Integer message_kind_id;

    @ColumnInfo(name = "message_type_id")
    public Integer message_type_id;

    @ColumnInfo(name = "position")
    public Integer position;

    @ColumnInfo(name = "send_at")
    public String send_at;

    @ColumnInfo(name = "deleted_at")
    public String deleted_at;

    @ColumnInfo(name = "operation")
    public Integer operation;

    @ColumnInfo(name = "operation_user_id")
    public String operation_user_id;

    @ColumnInfo(name = "hide_ids_str")
    public String hide_ids_str;

    @ColumnInfo(name = "edited_at")
    public String edited_at;

    @ColumnInfo(name = "reply_msg_id")
    public String reply_msg_id;

    @ColumnInfo(name = "reader_ids")
    public List<String> reader_ids;

    @ColumnInfo(name = "at_user_ids")
    public List<String> at_user_ids;

    @ColumnInfo(name = "reactions")
    public List<String> reactions;

    @ColumnInfo(name = "expire_id")
    public Integer expire_id;

    @ColumnInfo(name = "expire_ids")
    public List<String> expire_ids;

    @ColumnInfo(name = "msg_expire_at")
    public Integer msg_expire_at;

    @ColumnInfo(name = "is_secret")
    public Integer is_secret;

    @ColumnInfo(name = "send_state")
    public Integer send_state;

    @ColumnInfo(name = "type")
    public Integer type;

    @ColumnInfo(name = "open_clock")
    public Integer open_clock;

    // Gson reads and writes this field under the JSON key video_pre_img_path, while Room keeps the
    // column name video_pre_image_path.
    @ColumnInfo(name = "video_pre_image_path")
    @SerializedName("video_pre_img_path")
    public String video_pre_image_path;

    @ColumnInfo(name = "object_path")
    public String object_path;

    // Takes client_msg_id from the JSON content, falling back to the message id
    public void refreshClientMsgId() {
        // The content must parse as a JSON object. For example, content {"client_msg_id":"c1"}
        // with id m1 gives c1, and {"text":"hi"} gives m1.
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("client_msg_id")) {
                this.client_msg_id = jsonObject.getString("client_msg_id");
            }else{
                this.client_msg_id = this.id;
            }
        } catch (Exception e) {
            this.client_msg_id = this.id;
        }
    }

    // Still a mapped column although it comes after the method; Room goes by field annotations,
    // not by their position.
    @ColumnInfo(name = "hide_ids")
    public List<String> hide_ids;

    @ColumnInfo(name = "time_stamp")
    public Long time_stamp;

}
