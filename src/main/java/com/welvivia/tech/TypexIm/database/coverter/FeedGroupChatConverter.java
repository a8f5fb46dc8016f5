/*
 * Room converter that stores a FeedGroupChat field as a JSON text column through GsonTool and
 * rebuilds it on read.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.database.models.FeedGroupChat;
import com.welvivia.tech.TypexIm.tools.GsonTool;

public class FeedGroupChatConverter {

  @TypeConverter
  public static FeedGroupChat fromString(String value) {
    // Both directions name the same class, so the stored JSON follows FeedGroupChat's fields.
    return GsonTool.jsonStringToModel(value, FeedGroupChat.class);
  }

  @TypeConverter
  public static String toJsonString(FeedGroupChat data) {
    return GsonTool.modelToString(data, FeedGroupChat.class);
  }

}
