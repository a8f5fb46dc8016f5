/*
 * Merges partial updates into existing model objects in place. Each static method takes the object
 * to change first and the object carrying new values second, and for each listed field writes the
 * second's value into the first only when that value is not null, so null means "leave unchanged".
 * The methods keep no state, return nothing and may be called in any order, and each one only
 * mutates its first argument. Values are assigned by reference, so nested objects and collections
 * end up shared by both instances. Feed's deleted_at is the one field that is copied even when it
 * is null.
 */
package com.welvivia.tech.TypexIm.database.tool;

import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.FeedGroupChat;
import com.welvivia.tech.TypexIm.database.models.FeedSecretChat;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;

/**
 * None of the methods checks its arguments. A null second argument throws NullPointerException at
 * its first read. A null first argument throws only once some field has to be written, so it can
 * pass unnoticed when every update field is null.
 */
public class UpdateTool {

    /**
     * Copies each non-null field of updateContent onto origin. For example, an origin with name
     * "A" and phone "1" and an update with name null and phone "2" ends with name "A" and phone
     * "2". A field can never be cleared to null through this method.
     */
    public static void updateContact(Contact origin, Contact updateContent) {
        if (updateContent.uid != null) {
            origin.uid = updateContent.uid;
        }
        if (updateContent.role != null) {
            origin.role = updateContent.role;
        }
        if (updateContent.level != null) {
            origin.level = updateContent.level;
        }
        if (updateContent.phone != null) {
            origin.phone = updateContent.phone;
        }
        if (updateContent.last_active_at != null) {
            origin.last_active_at = updateContent.last_active_at;
        }
        if (updateContent.v_level != null) {
            origin.v_level = updateContent.v_level;
        }
        if (updateContent.name != null) {
            origin.name = updateContent.name;
        }
        if (updateContent.avatar != null) {
            origin.avatar = updateContent.avatar;
        }
        if (updateContent.email != null) {
            origin.email = updateContent.email;
        }
        if (updateContent.my_tags != null) {
            origin.my_tags = updateContent.my_tags;
        }
        if (updateContent.block != null) {
            origin.block = updateContent.block;
        }
    }

    /**
     * Copies eight fields from a User into a Contact under the same non-null rule. Contact's
     * level, my_tags and block are never touched here, even though User also has a my_tags field.
     * Set them through updateContact if they need to change.
     */
    public static void updateContactByUser(Contact origin, User updateContent) {
        if (updateContent.email != null) {
            origin.email = updateContent.email;
        }
        if (updateContent.phone != null) {
            origin.phone = updateContent.phone;
        }
        if (updateContent.name != null) {
            origin.name = updateContent.name;
        }
        if (updateContent.uid != null) {
            origin.uid = updateContent.uid;
        }
        if (updateContent.avatar != null) {
            origin.avatar = updateContent.avatar;
        }
        if (updateContent.role != null) {
            origin.role = updateContent.role;
        }
        if (updateContent.v_level != null) {
            origin.v_level = updateContent.v_level;
        }
        if (updateContent.last_active_at != null) {
            origin.last_active_at = updateContent.last_active_at;
        }
    }

    /**
     * Uses the same merge rule but goes through getters and setters. The null test therefore sees
     * whatever each getter returns, and any logic in the setters runs once for each copied field.
     */
    public static void updateFeedGroupChat(FeedGroupChat origin, FeedGroupChat updateContent){
        // A non-null id in updateContent replaces origin's id too, so identity fields are merged
        // like any other field.
        if (updateContent.getId() != null) {
            origin.setId(updateContent.getId());
        }
        if (updateContent.getChat_id() != null) {
            origin.setChat_id(updateContent.getChat_id());
        }
        if (updateContent.getName() != null) {
            origin.setName(updateContent.getName());
        }
        if (updateContent.getAvatar() != null) {
            origin.setAvatar(updateContent.getAvatar());
        }
        if (updateContent.getNotice() != null) {
            origin.setNotice(updateContent.getNotice());
        }
        if (updateContent.getOwner_user_id() != null) {
            origin.setOwner_user_id(updateContent.getOwner_user_id());
        }
        // The member collection is replaced as a whole, not merged element by element. An empty
        // but non-null collection is not null, so it empties origin's members.
        if (updateContent.getChat_member() != null) {
            origin.setChat_member(updateContent.getChat_member());
        }
        if (updateContent.getAdmin_user() != null) {
            origin.setAdmin_user(updateContent.getAdmin_user());
        }
        if (updateContent.getGroup_type() != null) {
            origin.setGroup_type(updateContent.getGroup_type());
        }
        if (updateContent.getForbidden_speech() != null) {
            origin.setForbidden_speech(updateContent.getForbidden_speech());
        }
    }

    /**
     * Only expireId is merged. Every other field of origin stays as it was, whatever updateContent
     * holds.
     */
    public static void updateFeedSecretChat(FeedSecretChat origin, FeedSecretChat updateContent) {
        if (updateContent.getExpireId() != null) {
            origin.setExpireId(updateContent.getExpireId());
        }
    }

    /**
     * Java chooses among the three updateNonNullFields overloads at compile time from the
     * arguments' static types. This one runs only when both arguments are declared as Feed.
     */
    public static void updateNonNullFields(Feed target, Feed source) {
        // 遍历Feed的所有字段，并处理非空字段
        if (source.chat != null) {
            target.chat = source.chat;
        }
        if (source.target_id != null) {
            target.target_id = source.target_id;
        }
        if (source.last_delete_position != null) {
            target.last_delete_position = source.last_delete_position;
        }
        if (source.last_message != null) {
            target.last_message = source.last_message;
        }
        if (source.last_message_id != null) {
            target.last_message_id = source.last_message_id;
        }
        if (source.last_message_position != null) {
            target.last_message_position = source.last_message_position;
        }
        if (source.last_message_kind_id != null) {
            target.last_message_kind_id = source.last_message_kind_id;
        }
        if (source.last_message_type_id != null) {
            target.last_message_type_id = source.last_message_type_id;
        }
        if (source.last_message_sender_id != null) {
            target.last_message_sender_id = source.last_message_sender_id;
        }
        if (source.last_message_is_read != null) {
            target.last_message_is_read = source.last_message_is_read;
        }
        if (source.avatar != null) {
            target.avatar = source.avatar;
        }
        // Unlike every other field in this method, deleted_at is copied without a null check. If
        // target.deleted_at holds a value and source.deleted_at is null, target ends with null, so
        // merging any source that lacks deleted_at clears it.
        target.deleted_at = source.deleted_at;
        if (source.is_save != null) {
            target.is_save = source.is_save;
        }
        if (source.chat_id != null) {
            target.chat_id = source.chat_id;
        }
        if (source.badge != null) {
            target.badge = source.badge;
        }
        if (source.pin != null) {
            target.pin = source.pin;
        }
        if (source.user_id != null) {
            target.user_id = source.user_id;
        }
        if (source.role_id != null) {
            target.role_id = source.role_id;
        }
        if (source.last_updated_at != null) {
            target.last_updated_at = source.last_updated_at;
        }
        if (source.pinned_at != null) {
            target.pinned_at = source.pinned_at;
        }
        if (source.job_id != null) {
            target.job_id = source.job_id;
        }
        if (source.is_mute != null) {
            target.is_mute = source.is_mute;
        }
        if (source.name != null) {
            target.name = source.name;
        }
        // Each id list is assigned, not copied. The same object is then held by both Feeds, and a
        // later change made through either one is seen through the other.
        if (source.unread_message_ids != null) {
            target.unread_message_ids = source.unread_message_ids;
        }
        if (source.tags != null) {
            target.tags = source.tags;
        }
        if (source.first_position != null) {
            target.first_position = source.first_position;
        }
        if (source.at_message_ids != null) {
            target.at_message_ids = source.at_message_ids;
        }
        if (source.important_message_ids != null) {
            target.important_message_ids = source.important_message_ids;
        }
        if (source.chat_member != null) {
            target.chat_member = source.chat_member;
        }
        if (source.chat_type != null) {
            target.chat_type = source.chat_type;
        }
        if (source.customer_flag != null) {
            target.customer_flag = source.customer_flag;
        }
        if (source.vip != null) {
            target.vip = source.vip;
        }
        // group_chat and secret_chat are replaced whole rather than merged field by field. Any
        // field left null inside source's nested object is therefore null in target afterwards.
        if (source.group_chat != null) {
            target.group_chat = source.group_chat;
        }
        if (source.secret_chat != null) {
            target.secret_chat = source.secret_chat;
        }
        if (source.business_info != null) {
            target.business_info = source.business_info;
        }
        if (source.role != null) {
            target.role = source.role;
        }
        if (source.last_message_operation != null) {
            target.last_message_operation = source.last_message_operation;
        }
        if (source.last_message_operation_user_id != null) {
            target.last_message_operation_user_id = source.last_message_operation_user_id;
        }
        if (source.archive != null) {
            target.archive = source.archive;
        }
        if (source.mark_unread != null) {
            target.mark_unread = source.mark_unread;
        }
        if (source.block != null) {
            target.block = source.block;
        }
        if (source.is_blocked != null) {
            target.is_blocked = source.is_blocked;
        }
    }

    /**
     * Merges a Message with the same non-null rule. Each field is tested on its own, so the order
     * of the checks does not affect the result.
     */
    public static void updateNonNullFields(Message target, Message source) {
        // 遍历Message的所有字段，并处理非空字段
        if (source.id != null) {
            target.id = source.id;
        }
        if (source.insert_user != null) {
            target.insert_user = source.insert_user;
        }
        if (source.hide_ids_str != null) {
            target.hide_ids_str = source.hide_ids_str;
        }
        if (source.message_type_id != null) {
            target.message_type_id = source.message_type_id;
        }
        if (source.send_at != null) {
            target.send_at = source.send_at;
        }
        // Here deleted_at is null-checked, so a null in source keeps target's value. The Feed
        // overload above clears it instead.
        if (source.deleted_at != null) {
            target.deleted_at = source.deleted_at;
        }
        if (source.content != null) {
            target.content = source.content;
        }
        if (source.sender_id != null) {
            target.sender_id = source.sender_id;
        }
        if (source.chat_id != null) {
            target.chat_id = source.chat_id;
        }
        if (source.message_kind_id != null) {
            target.message_kind_id = source.message_kind_id;
        }
        if (source.edited_at != null) {
            target.edited_at = source.edited_at;
        }
        if (source.position != null) {
            target.position = source.position;
        }
        // hide_ids and hide_ids_str are checked separately. A source carrying only one of them
        // updates that one and leaves the other as target had it. The same holds for expire_ids
        // and expire_id below.
        if (source.hide_ids != null) {
            target.hide_ids = source.hide_ids;
        }
        if (source.reader_ids != null) {
            target.reader_ids = source.reader_ids;
        }
        if (source.send_state != null) {
            target.send_state = source.send_state;
        }
        if (source.client_msg_id != null) {
            target.client_msg_id = source.client_msg_id;
        }
        if (source.time_stamp != null) {
            target.time_stamp = source.time_stamp;
        }
        if (source.operation != null) {
            target.operation = source.operation;
        }
        if (source.type != null) {
            target.type = source.type;
        }
        if (source.reply_msg_id != null) {
            target.reply_msg_id = source.reply_msg_id;
        }
        // Reactions are replaced as a whole. An update carrying one new reaction but not the
        // existing ones overwrites target's reactions with just what source holds.
        if (source.reactions != null) {
            target.reactions = source.reactions;
        }
        if (source.operation_user_id != null) {
            target.operation_user_id = source.operation_user_id;
        }
        if (source.at_user_ids != null) {
            target.at_user_ids = source.at_user_ids;
        }
        if (source.receiver_id != null) {
            target.receiver_id = source.receiver_id;
        }
        if (source.object_path != null) {
            target.object_path = source.object_path;
        }
        if (source.video_pre_image_path != null) {
            target.video_pre_image_path = source.video_pre_image_path;
        }
        if (source.msg_expire_at != null) {
            target.msg_expire_at = source.msg_expire_at;
        }
        if (source.open_clock != null) {
            target.open_clock = source.open_clock;
        }
        if (source.expire_ids != null) {
            target.expire_ids = source.expire_ids;
        }
        if (source.expire_id != null) {
            target.expire_id = source.expire_id;
        }
        if (source.is_secret != null) {
            target.is_secret = source.is_secret;
        }
    }

    /**
     * Merges a User into another User. Because both sides have the same type, this also copies id,
     * insert_user, birthday, tags, host_flag and staff_id, which updateContactByUser has no
     * Contact fields for.
     */
    public static void updateNonNullFields(User target, User source) {
        // 遍历User的所有字段，并处理非空字段
        if (source.id != null) {
            target.id = source.id;
        }
        if (source.insert_user != null) {
            target.insert_user = source.insert_user;
        }
        if (source.uid != null) {
            target.uid = source.uid;
        }
        if (source.email != null) {
            target.email = source.email;
        }
        if (source.phone != null) {
            target.phone = source.phone;
        }
        if (source.name != null) {
            target.name = source.name;
        }
        if (source.avatar != null) {
            target.avatar = source.avatar;
        }
        if (source.v_level != null) {
            target.v_level = source.v_level;
        }
        if (source.deposit_progress != null) {
            target.deposit_progress = source.deposit_progress;
        }
        if (source.role != null) {
            target.role = source.role;
        }
        if (source.birthday != null) {
            target.birthday = source.birthday;
        }
        if (source.website != null) {
            target.website = source.website;
        }
        if (source.user_status != null) {
            target.user_status = source.user_status;
        }
        if (source.last_active_at != null) {
            target.last_active_at = source.last_active_at;
        }
        if (source.whale != null) {
            target.whale = source.whale;
        }
        // No field is kept fixed. Even create_at is overwritten whenever source has a non-null
        // value.
        if (source.create_at != null) {
            target.create_at = source.create_at;
        }
        if (source.my_tags != null) {
            target.my_tags = source.my_tags;
        }
        // my_tags, all_tags and system_tags are checked independently. A source that sets only
        // my_tags leaves target's all_tags and system_tags unchanged.
        if (source.all_tags != null) {
            target.all_tags = source.all_tags;
        }
        if (source.system_tags != null) {
            target.system_tags = source.system_tags;
        }
        if (source.host_flag != null) {
            target.host_flag = source.host_flag;
        }
        // Any User field not tested in this method keeps target's value regardless of what source
        // holds.
        if (source.staff_id != null) {
            target.staff_id = source.staff_id;
        }
    }
}
