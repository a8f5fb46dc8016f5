/*
 * Room converter that stores a list of UserTags as JSON text in one column.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.database.models.UserTags;
import com.welvivia.tech.TypexIm.tools.GsonTool;

import java.util.List;

public class UserTagsConverter {

  @TypeConverter
  public static List<UserTags> fromString(String value) {
    // Reading parses a JSON array into one UserTags object per element.
    return GsonTool.jsonArrayStringToModels(value, UserTags.class);
  }

  @TypeConverter
  public static String toJsonString(List<UserTags> data) {
    // Writing passes the whole list to GsonTool along with the element class.
    return GsonTool.modelToString(data, UserTags.class);
  }

}
