/*
 * Pairs a chat_id with a list of member id strings; unlike the response models it is not
 * Serializable, and it stores the list reference as given.
 */
package com.welvivia.tech.TypexIm.models;

import java.util.List;

public class GroupMemberModel {
  private String chat_id;
  private List<String> chat_member;

  public String getChat_id() {
    return chat_id;
  }

  public List<String> getChat_member() {
    return chat_member;
  }

  public void setChat_id(String chat_id) {
    this.chat_id = chat_id;
  }

  public void setChat_member(List<String> chat_member) {
    this.chat_member = chat_member;
  }
}
