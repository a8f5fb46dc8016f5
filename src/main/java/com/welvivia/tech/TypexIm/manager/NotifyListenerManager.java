/*
 * Central dispatcher that fans change events out to registered callbacks, normally reached through
 * the shared instance from getInstance. Contact, feed and message events go to lists of listeners,
 * so many can subscribe and each is called in the order it was added. Every other event goes to
 * one settable slot, where setting replaces the previous listener and an empty slot makes the
 * notification do nothing. List notifications drop null or empty payloads before any listener
 * runs. Listeners run on the thread that calls notify, and no locking is used around the lists or
 * slots.
 */
package com.welvivia.tech.TypexIm.manager;

import com.welvivia.tech.TypexIm.base.IMDataSyncStatus;
import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.listener.AuthDeviceCodeListener;
import com.welvivia.tech.TypexIm.listener.ContactListener;
import com.welvivia.tech.TypexIm.listener.FeedListener;
import com.welvivia.tech.TypexIm.listener.FireBaseMessagingListener;
import com.welvivia.tech.TypexIm.listener.IMDataSyncListener;
import com.welvivia.tech.TypexIm.listener.MsgListener;
import com.welvivia.tech.TypexIm.listener.SessionExpiredListener;
import com.welvivia.tech.TypexIm.listener.UserInfoListener;
import com.welvivia.tech.TypexIm.listener.VideoUploadProgressListener;
import com.welvivia.tech.TypexIm.models.UserInfoUpdateModel;

import java.util.ArrayList;
import java.util.List;

public class NotifyListenerManager {
  /**
   * Duplicates are allowed here, so a listener added twice gets each event twice, and a single
   * remove call drops only its first occurrence.
   */
  private final List<ContactListener> contactListeners;
  private final List<FeedListener> feedListeners;
  private final List<MsgListener> msgListeners;
  /**
   * Single-slot listeners: each setter overwrites the previous one, and setting null turns that
   * notification into a no-op.
   */
  private AuthDeviceCodeListener authDeviceCodeListener;
  private FireBaseMessagingListener fireBaseMessagingListener;
  private SessionExpiredListener sessionExpiredListener;

  private IMDataSyncListener syncStatusListener;

  private UserInfoListener userInfoListener;

  private VideoUploadProgressListener videoUploadProgressListener;

  /**
   * Public, so instances apart from the shared singleton can be built; each starts with empty
   * lists and empty slots.
   */
  public NotifyListenerManager() {
    msgListeners = new ArrayList<>();
    feedListeners = new ArrayList<>();
    contactListeners = new ArrayList<>();
  }

  /**
   * Passes the code through unchanged, null included; nothing happens when no listener is set.
   */
  public void notifyAuthDeviceCode(String code) {
    if (authDeviceCodeListener != null) {
      authDeviceCodeListener.onCodeReceived(code);
    }
  }

  /**
   * A null or empty list returns before any listener runs. The same list object goes to every
   * listener, so a listener that changes it changes what later listeners see.
   */
  public void notifyContactCreate(List<Contact> contactList) {
    if (contactList != null && !contactList.isEmpty()) {
      // A listener that adds or removes contact listeners during this loop makes the iterator
      // throw ConcurrentModificationException.
      for (ContactListener listener : contactListeners) {
        listener.onContactCreate(contactList);
      }
    }
  }

  /**
   * Same empty-list guard as notifyContactCreate, calling onContactDeleted instead.
   */
  public void notifyContactDelete(List<Contact> contactList) {
    if (contactList != null && !contactList.isEmpty()) {
      for (ContactListener listener : contactListeners) {
        listener.onContactDeleted(contactList);
      }
    }
  }

  public void notifyContactUpdate(List<Contact> contactList) {
    if (contactList != null && !contactList.isEmpty()) {
      for (ContactListener listener : contactListeners) {
        listener.onContactUpdate(contactList);
      }
    }
  }

  /**
   * Guarded like the contact notifications; calls onFeedLoad on each feed listener in the order
   * they were added.
   */
  public void notifyFeedLoad(List<Feed> feedList) {
    if (feedList != null && !feedList.isEmpty()) {
      for (FeedListener listener : feedListeners) {
        listener.onFeedLoad(feedList);
      }
    }
  }

  public void notifyFeedUpdate(List<Feed> feedList) {
    if (feedList != null && !feedList.isEmpty()) {
      for (FeedListener listener : feedListeners) {
        listener.onFeedUpdate(feedList);
      }
    }
  }

  /**
   * Forwards status, even null, to the single sync listener if one is set.
   */
  public void notifyIMDataSyncStatus(IMDataSyncStatus status) {
    if (syncStatusListener != null) {
      syncStatusListener.onStatusChange(status);
    }
  }

  public void notifyMessaging(String data) {
    if (fireBaseMessagingListener != null) {
      fireBaseMessagingListener.onMessage(data);
    }
  }

  /**
   * Empty or null message lists are dropped; otherwise every message listener gets the same list
   * reference.
   */
  public void notifyMsgCreate(List<Message> messageList) {
    if (messageList != null && !messageList.isEmpty()) {
      for (MsgListener listener : msgListeners) {
        listener.onMsgCreate(messageList);
      }
    }
  }

  public void notifyMsgUpdate(List<Message> messageList) {
    if (messageList != null && !messageList.isEmpty()) {
      for (MsgListener listener : msgListeners) {
        listener.onMsgUpdate(messageList);
      }
    }
  }

  public void notifySessionExpired() {
    if (sessionExpiredListener != null) {
      sessionExpiredListener.onSessionExpired();
    }
  }

  public void notifyUserInfoListener(UserInfoUpdateModel user) {
    if (userInfoListener != null) {
      userInfoListener.onUpdate(user);
    }
  }

  public void notifyVideoUploadProgressChanged(String clientMsgId, float progress) {
    if (videoUploadProgressListener != null) {
      videoUploadProgressListener.onProgressChanged(clientMsgId, progress);
    }
  }

  /**
   * Returns the shared instance; it is built when InstanceHolder is first initialized, which the
   * JVM does once.
   */
  public static NotifyListenerManager getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Null is accepted and stored; a later list notification then throws NullPointerException when
   * it reaches that entry.
   */
  public void addContactListener(ContactListener contactListener) {
    contactListeners.add(contactListener);
  }

  public void addFeedListener(FeedListener feedListener) {
    feedListeners.add(feedListener);
  }

  public void addMsgListener(MsgListener msgListener) {
    msgListeners.add(msgListener);
  }

  /**
   * Removes every contact listener at once, unlike removeContactListener, which drops one.
   */
  public void clearContactListener() {
    contactListeners.clear();
  }

  public void clearFeedListener() {
    feedListeners.clear();
  }

  public void clearMsgListener() {
    msgListeners.clear();
  }

  /**
   * Only the video progress slot has a clear method; other slots are emptied by setting null.
   */
  public void clearVideoUploadProgressListener() {
    videoUploadProgressListener = null;
  }

  /**
   * Matches by equals and removes only the first match; a listener that was never added leaves the
   * list unchanged.
   */
  public void removeContactListener(ContactListener contactListener) {
    contactListeners.remove(contactListener);
  }

  public void removeFeedListener(FeedListener feedListener) {
    feedListeners.remove(feedListener);
  }

  public void removeMsgListener(MsgListener msgListener) {
    msgListeners.remove(msgListener);
  }

  /**
   * Replaces any previous listener, so only the most recent one receives codes.
   */
  public void setAuthDeviceCodeListener(AuthDeviceCodeListener listener) {
    this.authDeviceCodeListener = listener;
  }

  public void setIMDataSyncListener(IMDataSyncListener syncListener) {
    this.syncStatusListener = syncListener;
  }

  public void setMessagingListener(FireBaseMessagingListener fireBaseMessagingListener) {
    this.fireBaseMessagingListener = fireBaseMessagingListener;
  }

  public void setSessionExpiredListener(SessionExpiredListener sessionExpiredListener) {
    this.sessionExpiredListener = sessionExpiredListener;
  }

  public void setUserInfoListener(UserInfoListener userInfoListener) {
    this.userInfoListener = userInfoListener;
  }

  public void setVideoUploadProgressListener(VideoUploadProgressListener videoUploadProgressListener) {
    this.videoUploadProgressListener = videoUploadProgressListener;
  }

  /**
   * Holder idiom: instance is created during this class's one-time initialization, which
   * getInstance triggers on first call.
   */
  public static final class InstanceHolder {
    public static final NotifyListenerManager instance = new NotifyListenerManager();

    private InstanceHolder() {}
  }
}
