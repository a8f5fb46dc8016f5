/*
 * Mutable, non-Serializable carrier for a group's settings: admin user ids, avatar, chat_id, name,
 * notice, owner id, two boxed integer values and nested FeedGroupChat and FeedSecretChat objects.
 * Every field starts null and the setters store values without checks, so a null field cannot be
 * told apart from one that was never set.
 */
package com.welvivia.tech.TypexIm.models;

import com.welvivia.tech.TypexIm.database.models.FeedGroupChat;
import com.welvivia.tech.TypexIm.database.models.FeedSecretChat;

import java.util.List;

public class GroupUpdateModel {
  /**
   * The list reference is stored and returned as is, so changes made by the caller show up here.
   */
  private List<String> admin_user;
  private String avatar;
  private String chat_id;
  /**
   * Boxed, so it may be null; unboxing a null value throws NullPointerException.
   */
  private Integer forbidden_speech;
  /**
   * The two nested chat objects are set independently and may each be present or null; nothing
   * here ties them to group_type.
   */
  private FeedGroupChat group_chat;
  private Integer group_type;
  private String name;
  private String notice;
  private String owner_user_id;
  private FeedSecretChat secret_chat;

  public List<String> getAdmin_user() {
    return admin_user;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getChat_id() {
    return chat_id;
  }

  public Integer getForbidden_speech() {
    return forbidden_speech;
  }

  public FeedGroupChat getGroup_chat() {
    return group_chat;
  }

  public Integer getGroup_type() {
    return group_type;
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

  public FeedSecretChat getSecret_chat() {
    return secret_chat;
  }

  public void setAdmin_user(List<String> admin_user) {
    this.admin_user = admin_user;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setChat_id(String chat_id) {
    this.chat_id = chat_id;
  }

  public void setForbidden_speech(Integer forbidden_speech) {
    this.forbidden_speech = forbidden_speech;
  }

  public void setGroup_chat(FeedGroupChat group_chat) {
    this.group_chat = group_chat;
  }

  public void setGroup_type(Integer group_type) {
    this.group_type = group_type;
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

  public void setSecret_chat(FeedSecretChat secret_chat) {
    this.secret_chat = secret_chat;
  }
}
