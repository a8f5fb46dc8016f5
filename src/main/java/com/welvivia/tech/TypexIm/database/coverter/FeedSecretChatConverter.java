/*
 * Room converter that stores a FeedSecretChat field as a JSON text column through GsonTool and
 * rebuilds it on read.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.database.models.FeedSecretChat;
import com.welvivia.tech.TypexIm.tools.GsonTool;

public class FeedSecretChatConverter {

  @TypeConverter
  public static FeedSecretChat fromString(String value) {
    // Both directions name the same class, so the stored JSON follows FeedSecretChat's fields.
    return GsonTool.jsonStringToModel(value, FeedSecretChat.class);
  }

  @TypeConverter
  public static String toJsonString(FeedSecretChat data) {
    return GsonTool.modelToString(data, FeedSecretChat.class);
  }

}
