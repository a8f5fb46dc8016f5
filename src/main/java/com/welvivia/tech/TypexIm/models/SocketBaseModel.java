package com.welvivia.tech.TypexIm.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A socket push {"type":N,"id":"…","content":…}. id is what the client acks; content is kept as
 * parsed, a JSONObject when it is an object.
 */
public class SocketBaseModel {
  private final int type;
  private final String id;
  private final Object content;

  public SocketBaseModel(JSONObject json) throws JSONException {
    type = json.getInt("type");
    id = json.optString("id");
    content = json.opt("content");
  }

  public int getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public Object getContent() {
    return content;
  }
}
