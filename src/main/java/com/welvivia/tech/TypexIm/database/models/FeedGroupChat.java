/*
 * Serializable group-chat record with private fields and plain getters and setters; Feed stores
 * one in its group_chat column. Nothing here checks or links the values: admin_user, chat_member
 * and owner_user_id are independent, so callers must keep them consistent.
 */
package com.welvivia.tech.TypexIm.database.models;

import java.io.Serializable;
import java.util.List;

public class FeedGroupChat implements Serializable {
    private List<String> admin_user;//管理员
    private String avatar;
    private String chat_id;
    private List<String> chat_member;
    private Integer forbidden_speech;//禁言
    private Integer group_type;
    private String id;
    private String name;
    private String notice;
    private String owner_user_id;

    /**
     * Returns the stored list itself, not a copy, so changing the result changes this object.
     */
    public List<String> getAdmin_user() {
        return admin_user;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChat_id() {
        return chat_id;
    }

    public List<String> getChat_member() {
        return chat_member;
    }

    /**
     * Null when never set, since the field is a boxed Integer; unboxing it straight into an int
     * would throw.
     */
    public Integer getForbidden_speech() {
        return forbidden_speech;
    }

    public Integer getGroup_type() {
        return group_type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getOwner_user_id() {
        return owner_user_id;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up here; null
     * is accepted.
     */
    public void setAdmin_user(List<String> admin_user) {
        this.admin_user = admin_user;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setChat_member(List<String> chat_member) {
        this.chat_member = chat_member;
    }

    public void setForbidden_speech(Integer forbidden_speech) {
        this.forbidden_speech = forbidden_speech;
    }

    public void setGroup_type(Integer group_type) {
        this.group_type = group_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwner_user_id(String owner_user_id) {
        this.owner_user_id = owner_user_id;
    }
}
