/*
 * Extends User with notification, tags and user_type, and exposes staff_id through accessors that
 * read and write a field inherited from User, so that field must be visible to this subclass.
 * NotifyListenerManager.notifyUserInfoListener passes instances unchanged to the registered
 * UserInfoListener.
 */
package com.welvivia.tech.TypexIm.models;

import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.database.models.UserTags;

import java.io.Serializable;
import java.util.List;

public class UserInfoUpdateModel extends User implements Serializable {
  private String notification;
  private List<UserTags> tags;
  private String user_type;

  public String getNotification() {
    return notification;
  }

  public String getStaff_id() {
    return staff_id;
  }

  public List<UserTags> getTags() {
    return tags;
  }

  public String getUser_type() {
    return user_type;
  }

  public void setNotification(String notification) {
    this.notification = notification;
  }

  public void setStaff_id(String staff_id) {
    this.staff_id = staff_id;
  }

  public void setTags(List<UserTags> tags) {
    this.tags = tags;
  }

  public void setUser_type(String user_type) {
    this.user_type = user_type;
  }
}
