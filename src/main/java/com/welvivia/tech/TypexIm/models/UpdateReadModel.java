/*
 * Serializable record of one chat_id with two string lists, message_ids and reader_ids; nothing
 * pairs their entries by index or keeps them the same length, and both stay null until set.
 */
package com.welvivia.tech.TypexIm.models;

import java.io.Serializable;
import java.util.List;

public class UpdateReadModel implements Serializable {
  private String chat_id;
  private List<String> message_ids;
  private List<String> reader_ids;

  public String getChat_id() {
    return chat_id;
  }

  public List<String> getMessage_ids() {
    return message_ids;
  }

  public List<String> getReader_ids() {
    return reader_ids;
  }

  public void setChat_id(String chat_id) {
    this.chat_id = chat_id;
  }

  public void setMessage_ids(List<String> message_ids) {
    this.message_ids = message_ids;
  }

  public void setReader_ids(List<String> reader_ids) {
    this.reader_ids = reader_ids;
  }
}
