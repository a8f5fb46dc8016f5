/*
 * Plain holder bundling contact, feed, message and user lists as mutable fields read and written
 * through getters and setters. No copying or null checks happen, so callers share the list
 * references they pass in, and each getter returns null until its setter has run.
 */
package com.welvivia.tech.TypexIm.manager;

import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;

import java.util.List;

public class DataSyncModel {
  private List<Contact> contactList;
  private List<Feed> feedList;
  private List<Message> messageList;
  private List<User> userList;

  public List<Contact> getContactList() {
    return contactList;
  }

  public List<Feed> getFeedList() {
    return feedList;
  }

  public List<Message> getMessageList() {
    return messageList;
  }

  public List<User> getUserList() {
    return userList;
  }

  public void setContactList(List<Contact> contactList) {
    this.contactList = contactList;
  }

  public void setFeedList(List<Feed> feedList) {
    this.feedList = feedList;
  }

  public void setMessageList(List<Message> messageList) {
    this.messageList = messageList;
  }

  public void setUserList(List<User> userList) {
    this.userList = userList;
  }
}
