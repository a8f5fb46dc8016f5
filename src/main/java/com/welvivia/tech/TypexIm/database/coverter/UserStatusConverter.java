/*
 * Room converter that stores a UserStatus field as a JSON text column through GsonTool and
 * rebuilds it on read.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.database.models.UserStatus;
import com.welvivia.tech.TypexIm.tools.GsonTool;

public class UserStatusConverter {

  @TypeConverter
  public static UserStatus fromString(String value) {
    // Both directions name the same class, so the stored JSON follows UserStatus's fields.
    return GsonTool.jsonStringToModel(value, UserStatus.class);
  }

  @TypeConverter
  public static String toJsonString(UserStatus data) {
    return GsonTool.modelToString(data, UserStatus.class);
  }

}
