/*
 * Serializable record describing a message change in one chat: two id lists named expire_ids and
 * hide_ids, a message id, kind and type numbers, a position and a feed_max_position. Each field is
 * a nullable reference set on its own, so a payload may fill only some of them.
 */
package com.welvivia.tech.TypexIm.models;

import java.io.Serializable;
import java.util.List;

public class UpdateDelMsgModel implements Serializable {
  private String chat_id;
  private List<String> expire_ids;
  /**
   * Boxed Integer, like position: compare values with equals, or unbox after a null check, since
   * == on Integer compares references outside the small cached range.
   */
  private Integer feed_max_position;
  private List<String> hide_ids;
  private String id;
  private Integer message_kind_id;
  private Integer message_type_id;
  private Integer position;

  public String getChat_id() {
    return chat_id;
  }

  public List<String> getExpire_ids() {
    return expire_ids;
  }

  public Integer getFeed_max_position() {
    return feed_max_position;
  }

  public List<String> getHide_ids() {
    return hide_ids;
  }

  public String getId() {
    return id;
  }

  public Integer getMessage_kind_id() {
    return message_kind_id;
  }

  public Integer getMessage_type_id() {
    return message_type_id;
  }

  public Integer getPosition() {
    return position;
  }

  public void setChat_id(String chat_id) {
    this.chat_id = chat_id;
  }

  public void setExpire_ids(List<String> expire_ids) {
    this.expire_ids = expire_ids;
  }

  public void setFeed_max_position(Integer feed_max_position) {
    this.feed_max_position = feed_max_position;
  }

  public void setHide_ids(List<String> hide_ids) {
    this.hide_ids = hide_ids;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMessage_kind_id(Integer message_kind_id) {
    this.message_kind_id = message_kind_id;
  }

  public void setMessage_type_id(Integer message_type_id) {
    this.message_type_id = message_type_id;
  }

  public void setPosition(Integer position) {
    this.position = position;
  }
}
