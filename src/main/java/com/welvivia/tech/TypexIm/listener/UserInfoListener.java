/*
 * Receives a UserInfoUpdateModel forwarded by NotifyListenerManager.notifyUserInfoListener, if one
 * is registered.
 */
package com.welvivia.tech.TypexIm.listener;

import com.welvivia.tech.TypexIm.models.UserInfoUpdateModel;

public interface UserInfoListener {
  void onUpdate(UserInfoUpdateModel data);
}
