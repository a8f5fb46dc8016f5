package com.welvivia.tech.TypexIm.models;

/**
 * The logged-in user as stored in MMKV. key is the signing key of the "userInfo" entry that the
 * app stores; the socket login fills user_id and token.
 */
public class UserLoginModel {
  private String user_id;
  private String token;
  private String key;

  public String getUser_id() {
    return user_id;
  }

  public String getToken() {
    return token;
  }

  public String getKey() {
    return key;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
